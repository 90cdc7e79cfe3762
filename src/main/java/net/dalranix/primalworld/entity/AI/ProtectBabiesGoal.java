/*
 * Sets a parent's target to whatever hurt a baby of its exact class nearby. The start check looks
 * at babies whose m_6162_ is true, inside the parent's box grown by 10 blocks on each side. It
 * stores the m_21188_ of the first baby that has one in attacker. Starting the goal then hands
 * that entity to m_6710_.
 */
package net.dalranix.primalworld.entity.AI;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.animal.Animal;

public class ProtectBabiesGoal<T extends Animal> extends TargetGoal {
    private final T parent;
    private LivingEntity attacker;

    public ProtectBabiesGoal(T parent) {
        super(parent, false, true);
        this.parent = parent;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        // Exact class equality skips subclasses and other species of Animal.
        List<Animal> nearbyBabies = this.parent.m_9236_().m_6443_(Animal.class, this.parent.m_20191_().m_82400_(10.0), animal -> animal.getClass() == this.parent.getClass() && animal.m_6162_());
        for (Animal baby : nearbyBabies) {
            // Babies with no m_21188_ are passed over. If none has one, the goal does not start.
            if (baby.m_21188_() == null) continue;
            this.attacker = baby.m_21188_();
            return true;
        }
        return false;
    }

    @Override
    public void m_8056_() {
        if (this.attacker != null) {
            this.parent.m_6710_(this.attacker);
        }
        super.m_8056_();
    }
}
