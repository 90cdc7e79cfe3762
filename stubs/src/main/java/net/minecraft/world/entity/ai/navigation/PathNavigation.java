// Stand-in for Minecraft's PathNavigation (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    // No pathfinding in this host: the path is a straight line to the target.
    private Vec3 target;
    private double speedModifier;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean moveTo(double x, double y, double z, double speedModifier) {
        this.target = new Vec3(x, y, z);
        this.speedModifier = speedModifier;
        // Always true here; vanilla gives false when no path is found.
        return true;
    }

    public void m_26573_() {
        target = null;
    }

    // Each tick hands the target to the move control, until the mob stands on it.
    public void tick() {
        if (target == null) {
            return;
        }
        double dx = target.f_82479_ - mob.m_20185_();
        double dy = target.f_82480_ - mob.m_20186_();
        double dz = target.f_82481_ - mob.m_20189_();
        if (dx * dx + dy * dy + dz * dz < 1.0E-6D) {
            target = null;
        } else {
            mob.m_21566_().m_6849_(target.f_82479_, target.f_82480_, target.f_82481_, speedModifier);
        }
    }
}
