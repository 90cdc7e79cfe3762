// Stand-in for Minecraft's Style (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.network.chat;

public class Style {
    public static final Style f_131099_ = new Style();

    public Style m_178520_(int rgb) {
        return this;
    }
}
