// Stand-in for Minecraft's TooltipFlag (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.item;

public interface TooltipFlag {
}
