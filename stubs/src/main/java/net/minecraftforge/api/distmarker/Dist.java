// Stand-in for Forge's Dist (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT
}
