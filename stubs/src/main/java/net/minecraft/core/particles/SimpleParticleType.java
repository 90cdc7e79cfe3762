// Stand-in for Minecraft's SimpleParticleType (host program, not rebuilt): a particle kind that is its own options.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
}
