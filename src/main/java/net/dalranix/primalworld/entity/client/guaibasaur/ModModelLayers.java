/*
 * Holds the model layer locations for the adult and baby Guaibasaur models, both in the
 * "primalworld" namespace under the "main" layer.
 */
package net.dalranix.primalworld.entity.client.guaibasaur;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModModelLayers {
    public static final ModelLayerLocation GUAIBASAUR_LAYER = new ModelLayerLocation(new ResourceLocation("primalworld",  "guaibasaur_layer"), "main");
    public static final ModelLayerLocation GUAIBASAUR_BABY_LAYER = new ModelLayerLocation(new ResourceLocation("primalworld", "guaibasaur_baby_layer"), "main");
}
