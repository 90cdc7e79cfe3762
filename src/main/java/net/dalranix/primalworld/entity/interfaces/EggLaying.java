package net.dalranix.primalworld.entity.interfaces;

import net.minecraft.world.level.block.Block;

/**
 * Contract for entities that place an egg block; callers check canLayEgg before using getEggBlock.
 */
public interface EggLaying {
    boolean canLayEgg();
    void setHasEgg(boolean hasEgg); // Track if the entity has an egg
    boolean isInWater(); // Check if the entity is in water
    Block getEggBlock(); // Return the correct egg block
}
