/*
 * Draws a StegourosEntity with GeckoLib through StegourosModel, scales it by 1.5 after the
 * parent's rotations, and wraps the whole draw in a further 0.2 scale when m_6162_() is true.
 */
package net.dalranix.primalworld.entity.client.stegouros;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.dalranix.primalworld.entity.custom.StegourosEntity;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class StegourosRenderer extends GeoEntityRenderer<StegourosEntity> {
    public StegourosRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new StegourosModel());
        this.f_114477_ = 0.7f; // Tamaño de la sombra
    }

    @Override
    protected void applyRotations(StegourosEntity entityLiving, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {

        super.applyRotations(entityLiving, poseStack, ageInTicks, rotationYaw, partialTicks);

        // Aumentar el tamaño del modelo
        float scale = 1.5F;
        // The scale applies to the pose stack the parent has just rotated, so everything drawn
        // after it in this pass is enlarged.
        poseStack.m_85841_(scale, scale, scale);

    }

    @Override
    public void m_7392_(StegourosEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Reduce the scale of the model if it is a baby
        if (entity.m_6162_()) {
            // This push and the matching m_85849_ call after super bracket the 0.2 scale, so it is
            // undone before the stack goes back to the caller; without the pop, the shrink would
            // carry over to whatever is drawn next on the same stack.
            poseStack.m_85836_();
            poseStack.m_85841_(0.2F, 0.2F, 0.2F);
            super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
            poseStack.m_85849_();
        } else {
            // Otherwise the pose stack goes to the parent unchanged, with no extra push or pop.
            super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        }

    }

}
