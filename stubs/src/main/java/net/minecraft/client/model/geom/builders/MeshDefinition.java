// Stand-in for Minecraft's MeshDefinition (host program, not rebuilt): a model's mesh, with no parts.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
}
