// Stand-in for Minecraft's GameRenderer (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.client.renderer;

public class GameRenderer {
    private static final ShaderInstance POSITION_TEX_SHADER = new ShaderInstance();

    public static ShaderInstance m_172817_() {
        return POSITION_TEX_SHADER;
    }
}
