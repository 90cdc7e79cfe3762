package net.dalranix.primalworld.entity.client.guaibasaur;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.dalranix.primalworld.entity.custom.GuaibasaurEntity;

/**
 * Vanilla model of the Guaibasaur, baked from the adult or the baby layer; its geometry is a blank
 * placeholder.
 */
public class GuaibasaurModel extends HierarchicalModel<GuaibasaurEntity> {
    /**
     * The baked root. With the empty mesh it has no children.
     */
    private final ModelPart root;

    public GuaibasaurModel(ModelPart root) {
        this.root = root;
    }

    // An empty mesh: it bakes to a root part with nothing to draw.
    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.m_171565_(new MeshDefinition(), 64, 64);
    }

    /**
     * Left empty because there are no parts to pose.
     */
    @Override
    public void m_6973_(GuaibasaurEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }
}
