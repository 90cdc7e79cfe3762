// Stand-in for Minecraft's RecipeType (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
}
