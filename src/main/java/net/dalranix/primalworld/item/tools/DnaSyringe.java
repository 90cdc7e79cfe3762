/*
 * Item whose tooltip shows the species name stored on the stack's tag. It reuses the same title
 * key as the full drive tooltip and puts the name after it.
 */
package net.dalranix.primalworld.item.tools;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class DnaSyringe extends Item {
    public DnaSyringe(Properties properties) {
        super(properties);
    }

    @SuppressWarnings("resource")
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
        // Nothing extra is added when the stack has no tag, or when the tag has no "especie" key,
        // so a syringe with no data shows only the base tooltip lines.
        CompoundTag tag = stack.m_41783_();
        if (tag != null) {
            if (tag.m_128441_("especie")) {
                String especie = tag.m_128461_("especie");
                // The species text is appended after a space and the "§a" code, next to the
                // translated title.
                tooltipComponents.add(Component.m_237115_("item.primalworld.full_drive.tooltip.especie_titulo").m_7220_(Component.m_237113_(" §a" + especie)));
            }
        }
    }
    /**
     * Returns false for every stack, whatever its tag holds.
     */
    @Override
    public boolean m_5812_(ItemStack pStack) {
        return false;
    }
}
