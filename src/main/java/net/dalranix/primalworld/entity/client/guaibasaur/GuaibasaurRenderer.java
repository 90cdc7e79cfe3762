/*
 * Draws the Guaibasaur with a vanilla MobRenderer that holds two models, one baked from the adult
 * layer and one from the baby layer. On each render call it picks the model for that entity, and
 * both models use the same texture.
 */
package net.dalranix.primalworld.entity.client.guaibasaur;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.dalranix.primalworld.entity.custom.GuaibasaurEntity;

public class GuaibasaurRenderer extends MobRenderer<GuaibasaurEntity, GuaibasaurModel> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("primalworld", "textures/entity/guaibasaur/guaibasaur.png");
    private final GuaibasaurModel adultModel;
    private final GuaibasaurModel babyModel;

    public GuaibasaurRenderer(EntityRendererProvider.Context context) {
        super(context, new GuaibasaurModel(context.m_174023_(ModModelLayers.GUAIBASAUR_LAYER)), 0.5f);
        // Keeps the adult model that the superclass built, because the render method overwrites
        // that field on every call and needs it to switch back.
        this.adultModel = this.f_115290_;
        this.babyModel = new GuaibasaurModel(context.m_174023_(ModModelLayers.GUAIBASAUR_BABY_LAYER));
    }

    @Override
    public ResourceLocation m_5478_(GuaibasaurEntity entity) {
        return TEXTURE;
    }

    @Override
    public void m_7392_(GuaibasaurEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Babies are drawn with the model baked from the baby layer, adults with the adult one.
        this.f_115290_ = entity.m_6162_() ? this.babyModel : this.adultModel;
        // The swap must come before the super call, which draws with whatever model the field
        // holds. One renderer serves every Guaibasaur, so the field is set again on each call.
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }
}
