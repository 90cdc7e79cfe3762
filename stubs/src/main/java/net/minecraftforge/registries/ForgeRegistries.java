// Stand-in for Forge's ForgeRegistries (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.material.Fluid;

/**
 * Keeps one registry per name, shared by the fixed constants and by byKey, so a name asked for
 * twice gives the same instance. These registries start empty and hold only what is registered
 * through them, unlike Forge's, which also hold every vanilla entry.
 */
public class ForgeRegistries {
    // Every registry by its name, in creation order (the launcher fires registration in this order
    // after blocks and items).
    private static final Map<ResourceLocation, ForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();

    public static final IForgeRegistry<Block> BLOCKS = named("block");
    public static final IForgeRegistry<Item> ITEMS = named("item");
    public static final IForgeRegistry<Fluid> FLUIDS = named("fluid");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = named("block_entity_type");
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = named("menu");
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = named("recipe_serializer");
    public static final IForgeRegistry<RecipeType<?>> RECIPE_TYPES = named("recipe_type");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = named("entity_type");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = named("sound_event");
    public static final IForgeRegistry<Feature<?>> FEATURES = named("worldgen/feature");
    public static final IForgeRegistry<PoiType> POI_TYPES = named("point_of_interest_type");
    public static final IForgeRegistry<VillagerProfession> VILLAGER_PROFESSIONS = named("villager_profession");
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = named("enchantment");

    @SuppressWarnings("unchecked")
    private static <V> IForgeRegistry<V> named(String name) {
        return (IForgeRegistry<V>) REGISTRIES.computeIfAbsent(new ResourceLocation(name), ForgeRegistry::new);
    }

    // The registry behind a vanilla registry key; one is made for a key that has none yet.
    @SuppressWarnings("unchecked")
    public static <V> IForgeRegistry<V> byKey(ResourceKey<? extends Registry<V>> key) {
        return (IForgeRegistry<V>) REGISTRIES.computeIfAbsent(key.m_135782_(), ForgeRegistry::new);
    }

    public static Collection<ForgeRegistry<?>> all() {
        return REGISTRIES.values();
    }
}
