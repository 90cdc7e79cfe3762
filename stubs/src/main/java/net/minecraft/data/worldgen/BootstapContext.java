// Stand-in for Minecraft's BootstapContext (host program, not rebuilt): data-generation context, unused at run time.
package net.minecraft.data.worldgen;

public interface BootstapContext<T> {
}
