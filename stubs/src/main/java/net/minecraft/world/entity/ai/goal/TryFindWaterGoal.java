// Stand-in for Minecraft's TryFindWaterGoal (host program, not rebuilt): a vanilla goal the mod only adds; it never starts.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class TryFindWaterGoal extends Goal {
    public TryFindWaterGoal(PathfinderMob mob) {
    }

    @Override
    public boolean m_8036_() {
        return false;
    }
}
