// Stand-in for Minecraft's TargetGoal (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    private final Mob mob;

    // Sight and reach are not checked: there is no line of sight or pathfinding in this host.
    public TargetGoal(Mob mob, boolean mustSee, boolean mustReach) {
        this.mob = mob;
    }

    // Keeps the mob's target while it is still there and within the mob's follow range.
    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        // Only removal ends it here; vanilla also drops targets the mob cannot attack.
        if (target == null || target.isRemoved()) {
            return false;
        }
        double range = mob.m_21133_(Attributes.f_22277_);
        double dx = target.m_20185_() - mob.m_20185_();
        double dy = target.m_20186_() - mob.m_20186_();
        double dz = target.m_20189_() - mob.m_20189_();
        return dx * dx + dy * dy + dz * dz <= range * range;
    }

    @Override
    public void m_8041_() {
        mob.m_6710_(null);
    }
}
