// Stand-in for Minecraft's ModelPart (host program, not rebuilt): a baked model part; nothing is drawn.
package net.minecraft.client.model.geom;

public final class ModelPart {
}
