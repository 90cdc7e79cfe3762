/*
 * Keeps an IrritatorEntity asleep and still during the second half of each 24000-tick day. Both
 * the start and continue checks use day time modulo 24000 in the range 12000 to 23999; for example
 * 36500 gives 12500, so it sleeps. Starting sets the sleeping flag and freezes the entity, and
 * every tick re-applies the same freeze. Stopping clears the flag.
 */
package net.dalranix.primalworld.entity.AI;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.dalranix.primalworld.entity.custom.IrritatorEntity;

public class SleepingGoal extends Goal {
    private final IrritatorEntity entity;

    public SleepingGoal(IrritatorEntity entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        long time = this.entity.m_9236_().m_46468_() % 24000L;
        return time >= 12000L && time < 24000L;
    }

    @Override
    public boolean m_8045_() {
        long time = this.entity.m_9236_().m_46468_() % 24000L;
        return time >= 12000L && time < 24000L;
    }

    @Override
    public void m_8056_() {
        this.entity.setSleeping(true);
        this.entity.m_21573_().m_26573_();

        // Only horizontal motion is zeroed; the vertical part is kept so the entity can still
        // fall.
        this.entity.m_20334_(0, this.entity.m_20184_().f_82480_, 0);

        this.entity.m_21566_().m_6849_(this.entity.m_20185_(), this.entity.m_20186_(), this.entity.m_20189_(), 0);

        float fixedYaw = this.entity.f_19859_;
        this.entity.m_146922_(fixedYaw);
        this.entity.m_5616_(fixedYaw);
        this.entity.f_20883_ = fixedYaw;
        this.entity.f_20885_ = fixedYaw;
    }

    @Override
    public void m_8037_() {
        // The freeze is repeated each tick so the entity stays in place and keeps facing f_19859_
        // for as long as the goal runs.
        this.entity.m_21573_().m_26573_();
        this.entity.m_20334_(0, this.entity.m_20184_().f_82480_, 0);
        this.entity.m_21566_().m_6849_(this.entity.m_20185_(), this.entity.m_20186_(), this.entity.m_20189_(), 0);

        float fixedYaw = this.entity.f_19859_;
        this.entity.m_146922_(fixedYaw);
        this.entity.m_5616_(fixedYaw);
        this.entity.f_20883_ = fixedYaw;
        this.entity.f_20885_ = fixedYaw;
    }

    @Override
    public void m_8041_() {
        this.entity.setSleeping(false);
    }
}
