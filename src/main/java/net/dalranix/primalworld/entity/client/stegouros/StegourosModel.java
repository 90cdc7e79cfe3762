/*
 * Chooses the GeckoLib geometry, texture and animation files for a StegourosEntity under the
 * primalworld namespace; geometry and animation are fixed, while the texture is picked on each
 * call from the entity's state.
 */
package net.dalranix.primalworld.entity.client.stegouros;

import net.minecraft.resources.ResourceLocation;
import net.dalranix.primalworld.entity.custom.StegourosEntity;

import software.bernie.geckolib.model.GeoModel;

public class StegourosModel extends GeoModel<StegourosEntity> {
    @Override
    public ResourceLocation getModelResource(StegourosEntity object) {
        return new ResourceLocation("primalworld", "geo/stegouros/stegouros.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(StegourosEntity entity) {
        // When m_6162_() is true, the baby texture is returned before gender or sleep are checked.
        if (entity.m_6162_()) {
            return new ResourceLocation("primalworld", "textures/entity/stegouros/stegouros_baby.png");
        }

        // Determinar textura basada en género
        String gender = entity.getGenero() == StegourosEntity.Genero.MACHO ? "male" : "female";

        // Determinar textura basada en el tiempo del día
        long dayTime = entity.m_9236_().m_46468_() % 24000;
        // The modulo folds any world time into one 24000-tick cycle, so 37000 becomes 13000, which
        // falls inside the window and counts as sleep time, while 6000 does not.
        boolean isSleepTime = dayTime >= 12200 && dayTime < 23900; // Durmiendo durante la noche

        // Combinar género y estado de sueño
        String state = (entity.m_5803_() && isSleepTime) || entity.isBlinking() ? "_sleeping" : "";

        return new ResourceLocation("primalworld",
                "textures/entity/stegouros/stegouros_" + gender + state + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(StegourosEntity animatable) {
        return new ResourceLocation("primalworld", "animations/stegouros/stegouros.animation.json");
    }
}
