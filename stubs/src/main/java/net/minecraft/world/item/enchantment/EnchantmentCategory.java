// Stand-in for Minecraft's EnchantmentCategory (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;

public enum EnchantmentCategory {
    DIGGER;

    public boolean m_7454_(Item item) {
        return item instanceof DiggerItem;
    }
}
