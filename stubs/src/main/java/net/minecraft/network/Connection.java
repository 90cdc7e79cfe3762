// Stand-in for Minecraft's Connection (host program, not rebuilt): no network; only the type the mod's packet handlers name.
package net.minecraft.network;

public class Connection {
}
