// Stand-in for Minecraft's Component (host program, not rebuilt): plain text components; a translatable one reads through the loaded language files.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }

    Style m_7383_();

    String getString();
}
