// Stand-in for Minecraft's TemptGoal (host program, not rebuilt): a vanilla goal the mod only adds; it never starts.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.crafting.Ingredient;

public class TemptGoal extends Goal {
    public TemptGoal(PathfinderMob mob, double speedModifier, Ingredient items, boolean canScare) {
    }

    @Override
    public boolean m_8036_() {
        return false;
    }
}
