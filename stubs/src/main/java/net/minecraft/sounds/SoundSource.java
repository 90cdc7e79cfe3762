// Stand-in for Minecraft's SoundSource (host program, not rebuilt): the sound categories the mod uses.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS
}
