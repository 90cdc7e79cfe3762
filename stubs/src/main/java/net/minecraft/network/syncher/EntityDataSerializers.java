// Stand-in for Minecraft's EntityDataSerializers (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {
    };
}
