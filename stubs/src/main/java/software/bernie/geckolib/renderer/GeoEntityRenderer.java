// Stand-in for GeckoLib's GeoEntityRenderer (library not served): small working replacement.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    protected final GeoModel<T> model;
    public Frame lastDrawn;

    public GeoEntityRenderer(EntityRendererProvider.Context renderManager, GeoModel<T> model) {
        super(renderManager);
        this.model = model;
    }

    public ResourceLocation getTextureLocation(T animatable) {
        return this.model.getTextureResource(animatable);
    }

    protected void applyRotations(T animatable, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick) {
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.m_85836_();
        ResourceLocation modelResource = this.model.getModelResource(entity);
        ResourceLocation texture = getTextureLocation(entity);
        applyRotations(entity, poseStack, entity.f_19797_ + partialTick, entityYaw, partialTick);
        // GeckoLib's motion threshold: 0.015 blocks per tick of horizontal speed counts as moving.
        Vec3 velocity = entity.m_20184_();
        this.model.handleAnimations(entity, entity.m_19879_(), new AnimationState<>(entity, Math.sqrt(velocity.m_165925_()) >= 0.015));
        // Nothing is drawn; the frame records what would be: the resources asked for and the pose's scale.
        this.lastDrawn = new Frame(modelResource, texture, this.model.getAnimationResource(entity), poseStack.currentScale());
        poseStack.m_85849_();
    }

    public record Frame(ResourceLocation model, ResourceLocation texture, ResourceLocation animation, float[] scale) {
    }
}
