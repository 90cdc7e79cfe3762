// Stand-in for Minecraft's MobSpawnType (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.entity;

/**
 * Only SPAWNER here; the game also has natural, breeding, spawn egg and other kinds.
 */
public enum MobSpawnType {
    SPAWNER
}
