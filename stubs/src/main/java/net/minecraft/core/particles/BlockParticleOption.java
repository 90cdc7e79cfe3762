// Stand-in for Minecraft's BlockParticleOption (host program, not rebuilt): a particle showing a block state's texture.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

public record BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) implements ParticleOptions {
}
