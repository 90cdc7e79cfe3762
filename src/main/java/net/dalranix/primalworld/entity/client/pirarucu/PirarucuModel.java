package net.dalranix.primalworld.entity.client.pirarucu;

import net.minecraft.resources.ResourceLocation;
import net.dalranix.primalworld.entity.custom.PirarucuEntity;

import software.bernie.geckolib.model.GeoModel;

/**
 * Geckolib model for the pirarucu; the animation file holds the swim and drown loops that the
 * entity's controller plays.
 */
public class PirarucuModel extends GeoModel<PirarucuEntity> {
    /**
     * The same paths serve every pirarucu. Nothing here depends on the entity passed in.
     */
    @Override
    public ResourceLocation getModelResource(PirarucuEntity object) {
        return new ResourceLocation("primalworld", "geo/pirarucu/pirarucu.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(PirarucuEntity entity) {
        return new ResourceLocation("primalworld", "textures/entity/pirarucu/pirarucu.png");
    }

    @Override
    public ResourceLocation getAnimationResource(PirarucuEntity animatable) {
        // Every loop name the entity's controller requests must be defined in this file.
        return new ResourceLocation("primalworld", "animations/pirarucu/pirarucu.animation.json");
    }
}
