// Stand-in for Minecraft's MeleeAttackGoal (host program, not rebuilt): hits the mob's live target within reach; no path-finding.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private int ticksUntilNextAttack;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        // Only removal is checked; the game also needs the target alive and a path to it.
        return target != null && !target.isRemoved();
    }

    @Override
    public void m_8056_() {
        ticksUntilNextAttack = 0;
    }

    // Within reach (twice the mob's width, squared, plus the target's width) and with the cooldown
    // over, the mob attacks and waits the 20 ticks of vanilla's attack interval.
    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        double reach = width(mob) * 2.0D * width(mob) * 2.0D + width(target);
        if (ticksUntilNextAttack <= 0 && mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_()) <= reach) {
            ticksUntilNextAttack = 20;
            mob.m_7327_(target);
        }
    }

    private static double width(LivingEntity entity) {
        return entity.m_20191_().f_82291_ - entity.m_20191_().f_82288_;
    }
}
