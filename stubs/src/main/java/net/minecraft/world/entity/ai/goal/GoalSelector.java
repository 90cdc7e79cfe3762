// Stand-in for Minecraft's GoalSelector (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();
    // Which running goal holds each control flag; a goal may take a flag from a running goal of a
    // worse (higher) priority number, stopping it.
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
        // Sorted by priority here; the game keeps insertion order.
        goals.sort(Comparator.comparingInt(wrapped -> wrapped.priority));
    }

    // The goals in priority order (the game's getAvailableGoals gives them wrapped with their priority).
    public List<Goal> getAvailableGoals() {
        return goals.stream().map(wrapped -> wrapped.goal).toList();
    }

    // One AI tick: stop goals that cannot continue, start the ones that can use and may take their
    // flags (in priority order), then tick every running goal.
    public void tick() {
        for (WrappedGoal wrapped : goals) {
            if (wrapped.running && !wrapped.goal.m_8045_()) {
                wrapped.stop();
            }
        }
        lockedFlags.values().removeIf(wrapped -> !wrapped.running);
        for (WrappedGoal wrapped : goals) {
            if (!wrapped.running && canTakeFlags(wrapped) && wrapped.goal.m_8036_()) {
                for (Goal.Flag flag : wrapped.goal.getFlags()) {
                    WrappedGoal holder = lockedFlags.put(flag, wrapped);
                    if (holder != null) {
                        holder.stop();
                    }
                }
                wrapped.start();
            }
        }
        for (WrappedGoal wrapped : goals) {
            if (wrapped.running) {
                wrapped.goal.m_8037_();
            }
        }
    }

    private boolean canTakeFlags(WrappedGoal wrapped) {
        for (Goal.Flag flag : wrapped.goal.getFlags()) {
            WrappedGoal holder = lockedFlags.get(flag);
            // No isInterruptable check here: a running holder of a worse priority always gives
            // way.
            if (holder != null && holder.running && holder.priority <= wrapped.priority) {
                return false;
            }
        }
        return true;
    }

    private static final class WrappedGoal {
        private final int priority;
        private final Goal goal;
        private boolean running;

        private WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        private void start() {
            running = true;
            goal.m_8056_();
        }

        private void stop() {
            if (running) {
                running = false;
                goal.m_8041_();
            }
        }
    }
}
