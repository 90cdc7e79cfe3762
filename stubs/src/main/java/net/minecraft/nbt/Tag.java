// Stand-in for Minecraft's NBT Tag (host program, not rebuilt): one value in a tag tree.
package net.minecraft.nbt;

public interface Tag {
    Tag m_6426_();
}
