/*
 * Client rendering setup. registerLayers maps both the adult and the baby Guaibasaur model layers
 * to the same GuaibasaurModel body definition, and registerRenderers binds each of the four entity
 * types to its renderer constructor.
 */
package net.dalranix.primalworld.event;

import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.dalranix.primalworld.entity.ModEntities;
import net.dalranix.primalworld.entity.client.guaibasaur.GuaibasaurModel;
import net.dalranix.primalworld.entity.client.guaibasaur.GuaibasaurRenderer;
import net.dalranix.primalworld.entity.client.guaibasaur.ModModelLayers;
import net.dalranix.primalworld.entity.client.irritator.IrritatorRenderer;
import net.dalranix.primalworld.entity.client.pirarucu.PirarucuRenderer;
import net.dalranix.primalworld.entity.client.stegouros.StegourosRenderer;

public class ModClientEvents {
    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(ModModelLayers.GUAIBASAUR_LAYER, GuaibasaurModel::createBodyLayer);
        // The baby layer reuses createBodyLayer, so adult and baby layers share one mesh
        // definition.
        event.registerLayerDefinition(ModModelLayers.GUAIBASAUR_BABY_LAYER, GuaibasaurModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Constructor references serve as factories. The event calls them with a renderer context
        // when it builds renderers, not at the moment they are registered.
        event.registerEntityRenderer(ModEntities.IRRITATOR.get(), IrritatorRenderer::new);
        event.registerEntityRenderer(ModEntities.PIRARUCU.get(), PirarucuRenderer::new);
        event.registerEntityRenderer(ModEntities.STEGOUROS.get(), StegourosRenderer::new);
        event.registerEntityRenderer(ModEntities.GUAIBASAUR.get(), GuaibasaurRenderer::new);
    }
}
