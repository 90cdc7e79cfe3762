// Stand-in for Minecraft's Bucketable (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.entity.animal;

import net.minecraft.world.item.ItemStack;

public interface Bucketable {
    ItemStack m_28282_();
}
