/*
 * Registers entity attributes and the pirarucu spawn placement on the mod event bus.
 * registerAttributes finishes each type's attribute builder and maps it to that entity type.
 * registerSpawnPlacement limits pirarucu spawning to in-water positions on the OCEAN_FLOOR_WG
 * heightmap, checked by Mob::m_217057_.
 */
package net.dalranix.primalworld.event;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.dalranix.primalworld.entity.ModEntities;
import net.dalranix.primalworld.entity.custom.GuaibasaurEntity;
import net.dalranix.primalworld.entity.custom.IrritatorEntity;
import net.dalranix.primalworld.entity.custom.PirarucuEntity;
import net.dalranix.primalworld.entity.custom.StegourosEntity;

@Mod.EventBusSubscriber(modid = "primalworld", bus = Mod.EventBusSubscriber.Bus.MOD)
public class MobEventBusEvents {
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.GUAIBASAUR.get(), GuaibasaurEntity.createAttributes().m_22265_());
        event.put(ModEntities.IRRITATOR.get(), IrritatorEntity.createAttributes().m_22265_());
        event.put(ModEntities.PIRARUCU.get(), PirarucuEntity.m_27495_().m_22265_());
        event.put(ModEntities.STEGOUROS.get(), StegourosEntity.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public static void registerSpawnPlacement(SpawnPlacementRegisterEvent event) {
        // REPLACE overrides any placement already registered for this type rather than combining
        // with it.
        event.register(ModEntities.PIRARUCU.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.OCEAN_FLOOR_WG, Mob::m_217057_, SpawnPlacementRegisterEvent.Operation.REPLACE);

    }
}
