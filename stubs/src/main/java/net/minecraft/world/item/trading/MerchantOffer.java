// Stand-in for Minecraft's MerchantOffer (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack baseCostA;
    private final ItemStack result;

    public MerchantOffer(ItemStack baseCostA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = baseCostA;
        this.result = result;
    }

    public ItemStack m_45352_() {
        return baseCostA;
    }

    public ItemStack m_45368_() {
        return result;
    }
}
