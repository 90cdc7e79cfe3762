package net.dalranix.primalworld.entity.client.pirarucu;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.dalranix.primalworld.entity.custom.PirarucuEntity;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Renders the pirarucu at 1.5 times model size; fish have no babies, so there is no baby scaling.
 */
public class PirarucuRenderer extends GeoEntityRenderer<PirarucuEntity> {
    /**
     * Each renderer gets its own PirarucuModel.
     */
    public PirarucuRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new PirarucuModel());
        // Shadow radius in blocks.
        this.f_114477_ = 0.5f;
    }

    @Override
    protected void applyRotations(PirarucuEntity entityLiving, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        super.applyRotations(entityLiving, poseStack, ageInTicks, rotationYaw, partialTicks);
        // Applied after the base rotations so the scale acts in the rotated pose.
        float scale = 1.5F;
        // Scales all three axes by 1.5, so a one-block model part draws 1.5 blocks long. The 1.0
        // by 0.6 hitbox from ModEntities is not scaled with it.
        poseStack.m_85841_(scale, scale, scale);
    }
}
