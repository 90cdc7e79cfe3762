/*
 * Boots the mod and checks what it registered. The first test counts the keys in the primalworld
 * namespace of every Forge registry against a fixed table, expecting zero for any registry not in
 * it. It then checks that dna_reader exists as block, block item, block entity type and menu. The
 * second test requires a renderer provider for each mod entity type, then builds the guaibasaur
 * renderer with a context that records which layer each baked ModelPart came from, to show which
 * layer the current model was baked from.
 */
package net.dalranix.primalworld;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import net.dalranix.primalworld.entity.ModEntities;
import net.dalranix.primalworld.entity.client.guaibasaur.GuaibasaurRenderer;
import net.dalranix.primalworld.entity.client.guaibasaur.ModModelLayers;
import net.dalranix.primalworld.entity.custom.GuaibasaurEntity;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.BlockItem;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.ModLauncher;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startFillsEveryRegisterTheModCalls() {
        ModLauncher.boot();
        // Counts are keyed by registry path, so adding or removing a registration in any registry,
        // listed or not, fails the loop below.
        Map<String, Long> expected = Map.ofEntries(Map.entry("block", 22L), Map.entry("item", 67L),
                Map.entry("block_entity_type", 7L), Map.entry("menu", 8L), Map.entry("recipe_serializer", 5L),
                Map.entry("recipe_type", 5L), Map.entry("entity_type", 4L), Map.entry("sound_event", 1L),
                Map.entry("worldgen/feature", 1L), Map.entry("point_of_interest_type", 1L),
                Map.entry("villager_profession", 1L), Map.entry("enchantment", 1L), Map.entry("creative_mode_tab", 3L));
        for (ForgeRegistry<?> registry : ForgeRegistries.all()) {
            String name = registry.getRegistryName().m_135815_();
            long fromMod = registry.getKeys().stream().filter(key -> key.m_135827_().equals("primalworld")).count();
            // The registry name is the failure message, so a failed check names the registry whose
            // count changed.
            assertEquals(expected.getOrDefault(name, 0L), fromMod, name);
        }

        ResourceLocation reader = new ResourceLocation("primalworld", "dna_reader");
        assertTrue(ForgeRegistries.ITEMS.getValue(reader) instanceof BlockItem);
        // The item under dna_reader must be the same object the block reports as its item.
        assertEquals(ForgeRegistries.ITEMS.getValue(reader), ForgeRegistries.BLOCKS.getValue(reader).m_5456_());
        assertNotNull(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(reader));
        assertNotNull(ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("primalworld", "dna_reader_menu")));
    }

    @Test
    void everyEntityTypeHasARendererAndTheGuaibasaursDrawsBabiesWithTheBabyLayer() {
        ServerLevel level = ModLauncher.boot().level();
        Map<ModelPart, ModelLayerLocation> baked = new HashMap<>();
        EntityRendererProvider.Context context = new EntityRendererProvider.Context() {
            @Override
            public ModelPart m_174023_(ModelLayerLocation layer) {
                // Each part is baked as usual and then mapped back to its layer, so the model root
                // can be traced to the layer it came from.
                ModelPart part = super.m_174023_(layer);
                baked.put(part, layer);
                return part;
            }
        };
        // Only entity types in the mod's namespace are checked, and each must have a provider
        // registered through the renderer event.
        for (ResourceLocation id : ForgeRegistries.ENTITY_TYPES.getKeys()) {
            if (id.m_135827_().equals("primalworld")) {
                assertNotNull(EntityRenderersEvent.RegisterRenderers.PROVIDERS.get(ForgeRegistries.ENTITY_TYPES.getValue(id)), id.toString());
            }
        }

        GuaibasaurRenderer renderer = (GuaibasaurRenderer) EntityRenderersEvent.RegisterRenderers.PROVIDERS.get(ModEntities.GUAIBASAUR.get()).m_174009_(context);
        GuaibasaurEntity guaibasaur = ModEntities.GUAIBASAUR.get().m_20615_(level);
        // Baby first, then adult, on the same renderer: each render must set the model root to the
        // part baked from the matching layer.
        for (boolean baby : List.of(true, false)) {
            guaibasaur.m_6863_(baby);
            renderer.m_7392_(guaibasaur, 0, 0, new PoseStack(), null, 0);
            assertEquals(baby ? ModModelLayers.GUAIBASAUR_BABY_LAYER : ModModelLayers.GUAIBASAUR_LAYER, baked.get(renderer.m_7200_().m_142109_()));
        }
    }
}
