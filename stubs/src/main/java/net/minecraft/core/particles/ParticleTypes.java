// Stand-in for Minecraft's ParticleTypes (host program, not rebuilt): the particle kinds the mod spawns.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123762_ = new SimpleParticleType();
    public static final ParticleType<BlockParticleOption> f_123814_ = new ParticleType<>();
}
