// Stand-in for Minecraft's RegistryAccess (host program, not rebuilt): the level's registry handle, passed to recipes.
package net.minecraft.core;

public interface RegistryAccess {
}
