// Stand-in for Minecraft's Registry (host program, not rebuilt): the type that registry keys name; Forge's registries hold the entries.
package net.minecraft.core;

public interface Registry<T> {
}
