/*
 * Draws the Irritator through GeckoLib with IrritatorModel and a 0.7 shadow radius. Every
 * Irritator is scaled by 1.5 after the base rotations. Babies are also wrapped in a 0.2 scale.
 */
package net.dalranix.primalworld.entity.client.irritator;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.dalranix.primalworld.entity.custom.IrritatorEntity;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class IrritatorRenderer extends GeoEntityRenderer<IrritatorEntity> {

    public IrritatorRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new IrritatorModel());
        this.f_114477_ = 0.7f;  // Raio da sombra do Irritator
    }

    @Override
    protected void applyRotations(IrritatorEntity entityLiving, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        // The 1.5 scale comes after the base rotations, so the rotation is applied to the model at
        // its normal size.
        super.applyRotations(entityLiving, poseStack, ageInTicks, rotationYaw, partialTicks);
        float scale = 1.5f;  // Escala aumentada do modelo
        poseStack.m_85841_(scale, scale, scale);
    }

    @Override
    public void m_7392_(IrritatorEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        if (entity.m_6162_()) {
            // Pushing and popping keeps the baby scale out of anything drawn after this entity.
            poseStack.m_85836_();
            poseStack.m_85841_(0.2f, 0.2f, 0.2f);  // Fator de escala para filhotes
            super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
            poseStack.m_85849_();
        } else {
            super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        }
    }
}
