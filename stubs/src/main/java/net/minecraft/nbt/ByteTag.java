// Stand-in for Minecraft's ByteTag (host program, not rebuilt): a byte (or boolean) value in a tag tree.
package net.minecraft.nbt;

public record ByteTag(byte value) implements Tag {
    @Override
    public ByteTag m_6426_() {
        return this;
    }
}
