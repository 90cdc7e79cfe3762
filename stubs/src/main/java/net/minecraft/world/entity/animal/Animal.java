// Stand-in for Minecraft's Animal (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    public boolean m_6898_(ItemStack stack) {
        return stack.m_150930_(Items.f_42405_);
    }

    // Nothing puts an animal in love in this host, so there is no love mode to reset.
    public void m_27594_() {
    }

    // Breeding with a partner: the offspring is added as a baby at this parent, and both parents
    // rest for 6000 ticks out of love.
    public void m_27563_(ServerLevel level, Animal partner) {
        AgeableMob baby = this.m_142606_(level, partner);
        if (baby != null) {
            baby.m_6863_(true);
            baby.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0F, 0.0F);
            level.m_7967_(baby);
        }
        // Unlike vanilla, no experience orb is dropped after breeding here.
        this.m_146762_(6000);
        partner.m_146762_(6000);
        this.m_27594_();
        partner.m_27594_();
    }
}
