// Stand-in for Minecraft's ClientGamePacketListener (host program, not rebuilt): no network; only the type the mod names.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
