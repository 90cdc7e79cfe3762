// Stand-in for Minecraft's Packet (host program, not rebuilt): no network; only the type the mod names.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
