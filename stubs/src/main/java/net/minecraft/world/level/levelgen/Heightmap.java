// Stand-in for Minecraft's Heightmap (host program, not rebuilt): the heightmap kinds, each with the blocks it counts.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    public enum Types {
        OCEAN_FLOOR_WG(BlockBehaviour.BlockStateBase::blocksMotion),
        OCEAN_FLOOR(BlockBehaviour.BlockStateBase::blocksMotion);

        private final Predicate<BlockState> isOpaque;

        Types(Predicate<BlockState> isOpaque) {
            this.isOpaque = isOpaque;
        }

        public Predicate<BlockState> isOpaque() {
            return isOpaque;
        }
    }
}
