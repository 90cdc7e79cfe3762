// Stand-in for Minecraft's LayerDefinition (host program, not rebuilt): a mesh and its texture size, baked into a part.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public class LayerDefinition {
    /**
     * Drops the mesh and texture size, unlike the game.
     */
    public static LayerDefinition m_171565_(MeshDefinition mesh, int texWidth, int texHeight) {
        return new LayerDefinition();
    }

    // The mesh has no parts to bake, so the root part is empty.
    public ModelPart m_171564_() {
        return new ModelPart();
    }
}
