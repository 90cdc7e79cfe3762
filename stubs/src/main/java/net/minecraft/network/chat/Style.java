// Stand-in for Minecraft's Style (host program, not rebuilt): only the text colour the mod sets.
package net.minecraft.network.chat;

public class Style {
    public static final Style f_131099_ = new Style(null);

    private final TextColor color;

    private Style(TextColor color) {
        this.color = color;
    }

    public Style m_178520_(int rgb) {
        return new Style(new TextColor(rgb));
    }

    public TextColor m_131135_() {
        return color;
    }
}
