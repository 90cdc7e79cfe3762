// Stand-in for Minecraft's Container (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_();

    ItemStack m_8020_(int index);

    ItemStack m_8016_(int index);

    void m_6836_(int index, ItemStack stack);

    void m_6596_();

    default int m_6893_() {
        return 64;
    }
}
