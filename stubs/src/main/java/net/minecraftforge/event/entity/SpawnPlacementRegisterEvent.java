// Stand-in for Forge's SpawnPlacementRegisterEvent (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

public class SpawnPlacementRegisterEvent extends Event {
    // REPLACE (the only operation the mod uses) sets the type's placement, whatever was there.
    public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacements.Type placementType, Heightmap.Types heightmap,
            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        // Predicate dropped; Forge keeps it to test spawns.
        SpawnPlacements.register(entityType, new SpawnPlacements.Data(placementType, heightmap));
    }

    public enum Operation {
        REPLACE
    }
}
