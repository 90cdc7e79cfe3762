// Stand-in for Minecraft's ParticleOptions (host program, not rebuilt): what a recorded particle is.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
