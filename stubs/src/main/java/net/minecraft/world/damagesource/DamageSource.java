// Stand-in for Minecraft's DamageSource (host program, not rebuilt): only named by the mod's hurt-sound override.
package net.minecraft.world.damagesource;

public class DamageSource {
}
