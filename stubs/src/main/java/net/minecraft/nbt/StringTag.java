// Stand-in for Minecraft's StringTag (host program, not rebuilt): a string value in a tag tree.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    @Override
    public StringTag m_6426_() {
        return this;
    }
}
