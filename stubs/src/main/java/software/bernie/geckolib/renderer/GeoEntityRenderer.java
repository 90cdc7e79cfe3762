// Stand-in for GeckoLib's GeoEntityRenderer (library not served): small working replacement.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

/**
 * Asks the model for a texture, animates the entity and keeps a Frame; applyRotations is empty
 * here, whereas GeckoLib's turns the pose by body yaw and tilts dying entities.
 */
public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    protected final GeoModel<T> model;
    public Frame lastDrawn;

    public GeoEntityRenderer(EntityRendererProvider.Context renderManager, GeoModel<T> model) {
        super(renderManager);
        this.model = model;
    }

    protected void applyRotations(T animatable, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick) {
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.m_85836_();
        ResourceLocation texture = this.model.getTextureResource(entity);
        applyRotations(entity, poseStack, entity.f_19797_ + partialTick, entityYaw, partialTick);
        this.model.handleAnimations(entity, entity.m_19879_(), new AnimationState<>());
        // Nothing is drawn; the frame records what would be: the texture asked for before animating and the pose's scale.
        this.lastDrawn = new Frame(texture, poseStack.currentScale());
        poseStack.m_85849_();
    }

    public record Frame(ResourceLocation texture, float[] scale) {
    }
}
