// Stand-in for Minecraft's MultiBufferSource (host program, not rebuilt): nothing is drawn into it.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
