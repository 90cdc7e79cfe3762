// Stand-in for Minecraft's EntityDataAccessor (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
