/*
 * Moves an egg-laying animal toward a block up to 16 blocks away whose block above is air and
 * counts as valid ground per MediumEggBlock.isOnValidGround. canLayEgg gates both starting and
 * continuing the goal. Each tick that m_20069_ is false and m_25625_ is true adds one to
 * layEggTimer. Once the timer passes 100, the goal puts the egg block at the animal's own current
 * block position, if that position is air, and clears its egg flag.
 */
package net.dalranix.primalworld.entity.AI;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.dalranix.primalworld.block.egg.medium.MediumEggBlock;
import net.dalranix.primalworld.entity.interfaces.EggLaying;

/**
 * Goal that walks the animal to ground where its egg hatches, with air above, and places its egg
 * block there once it has stood still long enough.
 */
public class LayEggGoal<T extends Animal & EggLaying> extends MoveToBlockGoal {
    private final T entity;
    private int layEggTimer;

    public LayEggGoal(T entity, double speed) {
        super(entity, speed, 16);
        this.entity = entity;
    }

    @Override
    public boolean m_8036_() {
        // canLayEgg is checked first, so the inherited check only runs for an animal that can lay.
        return this.entity.canLayEgg() && super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        return super.m_8045_() && this.entity.canLayEgg();
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        // Zeroing the timer here means each run of the goal waits its own 100 ticks.
        this.layEggTimer = 0;
    }

    @Override
    public void m_8037_() {
        super.m_8037_();
        BlockPos pos = this.entity.m_20183_();
        if (!this.entity.m_20069_() && this.m_25625_()) {
            // Ticks spent in water or away from the target do not reset the timer; they only pause
            // it.
            ++this.layEggTimer;
            // The check is strictly greater than 100, so the egg is placed on the 101st counted
            // tick.
            if (this.layEggTimer > 100) {
                Level level = this.entity.m_9236_();
                BlockState eggState = this.entity.getEggBlock().m_49966_();
                // The egg goes where the animal stands, not on the target block. If that spot is
                // not air, the timer stays above 100, so placement is tried again on every later
                // counted tick.
                if (level.m_46859_(pos)) {
                    // Flag 3 updates neighbours and sends the change to clients.
                    level.m_7731_(pos, eggState, 3);
                    level.m_220407_(GameEvent.f_157797_, pos, GameEvent.Context.m_223719_(this.entity, eggState));
                    System.out.println(this.entity.m_7755_().getString() + " colocou um ovo!");
                    this.entity.setHasEgg(false);
                } else {
                    System.out.println("Local para colocar o ovo estava ocupado!");
                }
            }
        }
    }

    @Override
    protected boolean m_6465_(LevelReader level, BlockPos pos) {
        // The egg goes above the target, so the target must be ground where the egg hatches.
        return MediumEggBlock.isOnValidGround(level, pos.m_7494_()) && level.m_46859_(pos.m_7494_());
    }
}
