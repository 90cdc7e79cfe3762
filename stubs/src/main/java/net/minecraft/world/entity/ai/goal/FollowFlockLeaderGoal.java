// Stand-in for Minecraft's FollowFlockLeaderGoal (host program, not rebuilt): a vanilla goal the mod only adds; it never starts.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.AbstractSchoolingFish;

public class FollowFlockLeaderGoal extends Goal {
    public FollowFlockLeaderGoal(AbstractSchoolingFish mob) {
    }

    @Override
    public boolean m_8036_() {
        return false;
    }
}
