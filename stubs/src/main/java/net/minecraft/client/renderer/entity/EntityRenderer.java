// Stand-in for Minecraft's EntityRenderer (host program, not rebuilt): draws nothing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected float f_114477_;

    /**
     * The context is ignored; Minecraft's constructor takes its render dispatcher and font from
     * it.
     */
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public abstract void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight);
}
