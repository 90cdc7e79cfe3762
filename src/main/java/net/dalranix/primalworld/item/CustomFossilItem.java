/*
 * Defines a fossil item whose shown name depends only on its rarity, not on the item itself, and
 * is tinted with a colour for that rarity; the rarity is fixed when the item is constructed.
 */
package net.dalranix.primalworld.item;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class CustomFossilItem extends Item {
    private final FossilRarity rarity;

    public CustomFossilItem(Properties properties, FossilRarity rarity) {
        super(properties);
        this.rarity = rarity;
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        int color = switch (rarity) {
            case RARE -> 0x00FFFF;      // Aqua / Cyan
            case UNCOMMON -> 0x00FF00;  // Green
            case COMMON -> 0xFFFF00;    // Yellow
            default -> 0xFFFFFF;        // Default White
        };

        // The key comes from the lowercased enum name, so UNCOMMON gives
        // item.primalworld.mesozoic_fossil_uncommon, and every item with the same rarity shows the
        // same text.
        return Component.m_237115_("item.primalworld.mesozoic_fossil_" + rarity.name().toLowerCase())
                .m_6270_(Style.f_131099_.m_178520_(color));
    }

    public enum FossilRarity {
        RARE, UNCOMMON, COMMON
    }
}
