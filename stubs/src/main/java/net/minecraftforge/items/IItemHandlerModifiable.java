// Stand-in for Forge's IItemHandlerModifiable (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
    void setStackInSlot(int slot, ItemStack stack);
}
