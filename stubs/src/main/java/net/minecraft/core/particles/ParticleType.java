// Stand-in for Minecraft's ParticleType (host program, not rebuilt): a particle kind, compared by identity.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
}
