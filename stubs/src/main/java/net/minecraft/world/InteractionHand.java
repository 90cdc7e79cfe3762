// Stand-in for Minecraft's InteractionHand (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND
}
