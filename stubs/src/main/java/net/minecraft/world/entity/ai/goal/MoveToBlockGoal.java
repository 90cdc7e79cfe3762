// Stand-in for Minecraft's MoveToBlockGoal (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;

public abstract class MoveToBlockGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;
    private final int searchRange;
    private int nextStartTick;
    private int tryTicks;
    private int maxStayTicks;
    private BlockPos blockPos = new BlockPos(0, 0, 0);
    private boolean reachedTarget;

    public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.searchRange = searchRange;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
    }

    // Searches at once, then waits 200 to 399 ticks between searches.
    @Override
    public boolean m_8036_() {
        if (nextStartTick > 0) {
            --nextStartTick;
            return false;
        }
        nextStartTick = 200 + mob.m_9236_().f_46441_.m_188503_(200);
        return findNearestBlock();
    }

    @Override
    public boolean m_8045_() {
        return tryTicks >= -maxStayTicks && tryTicks <= 1200 && m_6465_(mob.m_9236_(), blockPos);
    }

    @Override
    public void m_8056_() {
        moveMobToBlock();
        tryTicks = 0;
        maxStayTicks = mob.m_9236_().f_46441_.m_188503_(mob.m_9236_().f_46441_.m_188503_(1200) + 1200) + 1200;
    }

    private void moveMobToBlock() {
        mob.m_21573_().moveTo(blockPos.m_123341_() + 0.5D, blockPos.m_123342_() + 1, blockPos.m_123343_() + 0.5D, speedModifier);
    }

    // The mob stands on the target block: reached within 1 block of the centre of the block above it.
    @Override
    public void m_8037_() {
        BlockPos target = blockPos.m_7494_();
        double dx = target.m_123341_() + 0.5D - mob.m_20185_();
        double dy = target.m_123342_() + 0.5D - mob.m_20186_();
        double dz = target.m_123343_() + 0.5D - mob.m_20189_();
        if (dx * dx + dy * dy + dz * dz >= 1.0D) {
            reachedTarget = false;
            ++tryTicks;
            if (tryTicks % 40 == 0) {
                moveMobToBlock();
            }
        } else {
            reachedTarget = true;
            --tryTicks;
        }
    }

    protected boolean m_25625_() {
        return reachedTarget;
    }

    // Rings outward from the mob's column, one block below its feet first, then level, then two below.
    private boolean findNearestBlock() {
        BlockPos origin = mob.m_20183_();
        // Only one block up and down is searched, unlike the game's goal, which takes this range
        // and its start from fields a subclass can set.
        for (int k = 0; k <= 1; k = k > 0 ? -k : 1 - k) {
            for (int l = 0; l < searchRange; ++l) {
                for (int i = 0; i <= l; i = i > 0 ? -i : 1 - i) {
                    for (int j = i < l && i > -l ? l : 0; j <= l; j = j > 0 ? -j : 1 - j) {
                        BlockPos pos = new BlockPos(origin.m_123341_() + i, origin.m_123342_() + k - 1, origin.m_123343_() + j);
                        // No home-restriction check is made, unlike the game's search, which skips
                        // positions outside the mob's restriction.
                        if (m_6465_(mob.m_9236_(), pos)) {
                            blockPos = pos;
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    protected abstract boolean m_6465_(LevelReader level, BlockPos pos);
}
