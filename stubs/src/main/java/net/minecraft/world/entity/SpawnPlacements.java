// Stand-in for Minecraft's SpawnPlacements (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public class SpawnPlacements {
    // Filled by SpawnPlacementRegisterEvent; natural spawning itself is not rebuilt, so the spawn predicates are not kept.
    private static final Map<EntityType<?>, Data> DATA_BY_TYPE = new HashMap<>();

    public record Data(Type placement, Heightmap.Types heightmap) {
    }

    public static void register(EntityType<?> type, Data data) {
        DATA_BY_TYPE.put(type, data);
    }

    public static Type getPlacementType(EntityType<?> type) {
        // A type never registered throws here; the game falls back to NO_RESTRICTIONS.
        return DATA_BY_TYPE.get(type).placement();
    }

    public static Heightmap.Types getHeightmapType(EntityType<?> type) {
        return DATA_BY_TYPE.get(type).heightmap();
    }

    public enum Type {
        IN_WATER
    }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random);
    }
}
