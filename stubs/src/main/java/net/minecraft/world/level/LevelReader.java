// Stand-in for Minecraft's LevelReader (host program, not rebuilt): block queries over a level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
    default boolean m_46859_(BlockPos pos) {
        // Only this air block counts; Minecraft's air check also takes cave and void air.
        return m_8055_(pos).m_60713_(Blocks.f_50016_);
    }

    int m_6924_(Heightmap.Types type, int x, int z);
}
