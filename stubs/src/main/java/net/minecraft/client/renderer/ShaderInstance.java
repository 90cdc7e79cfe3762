// Stand-in for Minecraft's ShaderInstance (host program, not rebuilt): nothing is drawn, so it holds nothing.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
