// Stand-in for Minecraft's IntTag (host program, not rebuilt): an int value in a tag tree.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
    @Override
    public IntTag m_6426_() {
        return this;
    }
}
