// Stand-in for Minecraft's WorldGenLevel (host program, not rebuilt): the level a feature is placed in.
package net.minecraft.world.level;

public interface WorldGenLevel extends LevelAccessor {
}
