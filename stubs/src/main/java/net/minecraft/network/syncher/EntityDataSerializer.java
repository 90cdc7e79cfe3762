// Stand-in for Minecraft's EntityDataSerializer (host program, not rebuilt): no network here, so it only types a key.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
