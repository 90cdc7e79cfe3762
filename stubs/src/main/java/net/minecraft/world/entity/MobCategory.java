// Stand-in for Minecraft's MobCategory (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.entity;

/**
 * Fewer kinds here; the game's enum also has water creature and axolotl kinds.
 */
public enum MobCategory {
    MONSTER,
    CREATURE,
    AMBIENT,
    WATER_AMBIENT,
    MISC
}
