// Stand-in for Minecraft's SoundType (host program, not rebuilt): a block's sound set, kept as a token (sound is not rebuilt).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56718_ = new SoundType();
}
