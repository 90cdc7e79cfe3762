// Stand-in for Minecraft's RenderType (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType CUTOUT = new RenderType();

    private RenderType() {
    }

    public static RenderType m_110463_() {
        return CUTOUT;
    }
}
