package net.dalranix.primalworld.entity.client.irritator;

import net.minecraft.resources.ResourceLocation;
import net.dalranix.primalworld.entity.custom.IrritatorEntity;

import software.bernie.geckolib.model.GeoModel;

/**
 * Geckolib model for the Irritator: one geometry, one texture and one animation file, shared by
 * adults and babies (the renderer scales the babies).
 */
public class IrritatorModel extends GeoModel<IrritatorEntity> {
    /**
     * All three paths sit in the primalworld namespace, and every Irritator uses the same files
     * whatever its age.
     */
    @Override
    public ResourceLocation getModelResource(IrritatorEntity object) {
        return new ResourceLocation("primalworld", "geo/irritator/irritator.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(IrritatorEntity entity) {
        return new ResourceLocation("primalworld", "textures/entity/irritator/irritator.png");
    }

    @Override
    public ResourceLocation getAnimationResource(IrritatorEntity animatable) {
        // The names IrritatorEntity asks for, "irritator.walk", "irritator.idle" and
        // "irritator.sleep", must exist in this file.
        return new ResourceLocation("primalworld", "animations/irritator/irritator.animation.json");
    }
}
