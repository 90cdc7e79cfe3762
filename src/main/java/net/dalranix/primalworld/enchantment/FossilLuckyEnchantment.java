/*
 * Enchantment in the DIGGER category with a maximum level of 3. Its item check also admits
 * anything in the Forge tools tag.
 */
package net.dalranix.primalworld.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.common.Tags;

public class FossilLuckyEnchantment extends Enchantment {
    public FossilLuckyEnchantment(Rarity rarity, EquipmentSlot... equipmentSlots) {
        super(rarity, EnchantmentCategory.DIGGER, equipmentSlots);
    }

    @Override
    public int m_6183_(int pLevel) {
        // Starts at 10 and grows by 5 per level: level 1 gives 10, level 3 gives 20.
        return 10 + (pLevel - 1) * 5;
    }

    @Override
    public int m_6175_(int pLevel) {
        // Always 15 above m_6183_, for example 25 at level 1 and 35 at level 3.
        return this.m_6183_(pLevel) + 15;
    }

    @Override
    public int m_6586_() {
        return 3;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        // Items in Tags.Items.TOOLS pass even when super rejects them; for all other items the
        // superclass decision stands.
        return stack.m_204117_(Tags.Items.TOOLS) || super.m_6081_(stack);
    }
}
