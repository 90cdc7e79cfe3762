/*
 * Item whose tooltip shows three lines read from the stack's tag: the species name, a DNA quality
 * percentage colored by threshold, and a genetic code with each letter colored on its own. The
 * values come from the keys "especie", "qualidadeDNA" and "codigoGenetico". No extra lines are
 * added when the stack has no tag.
 */
package net.dalranix.primalworld.item.tools;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class FullDrive extends Item {
    public FullDrive(Properties properties) {
        super(properties);
    }

    @SuppressWarnings("resource")
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
        CompoundTag tag = stack.m_41783_();
        // Unlike the syringe tooltip, the keys are not checked here; all three lines are built
        // whenever any tag exists.
        if (tag != null) {
            String especie = tag.m_128461_("especie");
            int qualidadeDNA = tag.m_128451_("qualidadeDNA");
            String codigoGenetico = tag.m_128461_("codigoGenetico");

            // There are three bands: below 50, 50 through 69, and 70 or more. For example, 65
            // picks "§6", and the value renders as " §665%".
            String corQualidadeDNA;
            if (qualidadeDNA < 50) {
                corQualidadeDNA = "§c";
            } else if (qualidadeDNA >= 50 && qualidadeDNA < 70) {
                corQualidadeDNA = "§6";
            } else {
                corQualidadeDNA = "§a";
            }

            // The species title uses the same key and "§a" prefix as the syringe tooltip.
            tooltipComponents.add(Component.m_237115_("item.primalworld.full_drive.tooltip.especie_titulo").m_7220_(Component.m_237113_(" §a" + especie)));
            tooltipComponents.add(Component.m_237115_("item.primalworld.full_drive.tooltip.qualidade_dna_titulo").m_7220_(Component.m_237113_(" " + corQualidadeDNA + qualidadeDNA + "%")));

            // Each character is appended as its own component, prefixed with the code the switch
            // picks. For "ATX" the parts are "§5A", "§6T" and "§7X".
            MutableComponent codigoGeneticoComponent = Component.m_237115_("item.primalworld.full_drive.tooltip.codigo_genetico");
            for (char c : codigoGenetico.toCharArray()) {
                String cor;
                switch (c) {
                    case 'A':
                        cor = "§5";
                        break;
                    case 'T':
                        cor = "§6";
                        break;
                    case 'C':
                        cor = "§f";
                        break;
                    case 'G':
                        cor = "§3";
                        break;
                    // Any character other than A, T, C or G, including lowercase letters, falls to
                    // this default code.
                    default:
                        cor = "§7";
                        break;
                }
                codigoGeneticoComponent.m_7220_(Component.m_237113_(cor + c));
            }

            // The code line is added after the species and quality lines, even when the string has
            // no characters.
            tooltipComponents.add(codigoGeneticoComponent);
        }
    }

    /**
     * Returns false for every stack.
     */
    @Override
    public boolean m_5812_(ItemStack pStack) {
        return false;
    }
}
