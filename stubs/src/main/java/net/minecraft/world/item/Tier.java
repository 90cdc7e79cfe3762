// Stand-in for Minecraft's Tier (host program, not rebuilt): a tool material; nothing of it is read.
package net.minecraft.world.item;

public interface Tier {
}
