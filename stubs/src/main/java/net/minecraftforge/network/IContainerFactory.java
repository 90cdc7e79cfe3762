// Stand-in for Forge's IContainerFactory (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraftforge.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

@FunctionalInterface
public interface IContainerFactory<T extends AbstractContainerMenu> {
    T create(int containerId, Inventory playerInventory, FriendlyByteBuf extraData);
}
