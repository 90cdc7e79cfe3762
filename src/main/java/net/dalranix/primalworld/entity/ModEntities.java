package net.dalranix.primalworld.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dalranix.primalworld.entity.custom.GuaibasaurEntity;
import net.dalranix.primalworld.entity.custom.IrritatorEntity;
import net.dalranix.primalworld.entity.custom.PirarucuEntity;
import net.dalranix.primalworld.entity.custom.StegourosEntity;

/**
 * Holds the mod's entity types under the "primalworld" namespace. Each type still needs its
 * attributes from MobEventBusEvents before an entity of it can be created.
 */
public class ModEntities {
    /**
     * The string passed to m_20712_ repeats the registry name in every entry below. Keep the two
     * equal when renaming a type.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "primalworld");

    /**
     * Sizes are the hitbox width and height in blocks; the renderers scale the models on their
     * own.
     */
    public static final RegistryObject<EntityType<GuaibasaurEntity>> GUAIBASAUR =
            ENTITY_TYPES.register("guaibasaur", () -> EntityType.Builder.m_20704_(GuaibasaurEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.8f, 1.0f).m_20712_("guaibasaur"));

    /**
     * At 1.5 by 2.0 blocks, this is the largest hitbox of the four types.
     */
    public static final RegistryObject<EntityType<IrritatorEntity>> IRRITATOR =
            ENTITY_TYPES.register("irritator", () -> EntityType.Builder.m_20704_(IrritatorEntity::new, MobCategory.CREATURE)
                    .m_20699_(1.5f, 2.0f).m_20712_("irritator"));

    /**
     * As wide as the Irritator but half a block lower.
     */
    public static final RegistryObject<EntityType<StegourosEntity>> STEGOUROS =
            ENTITY_TYPES.register("stegouros", () -> EntityType.Builder.m_20704_(StegourosEntity::new, MobCategory.CREATURE)
                    .m_20699_(1.5f, 1.5f).m_20712_("stegouros"));

    // Water ambient, so it spawns and despawns like the vanilla fish.
    public static final RegistryObject<EntityType<PirarucuEntity>> PIRARUCU =
            ENTITY_TYPES.register("pirarucu", () -> EntityType.Builder.m_20704_(PirarucuEntity::new, MobCategory.WATER_AMBIENT)
                    .m_20699_(1.0f, 0.6f).m_20712_("pirarucu"));

    /**
     * Must run with the mod event bus. ModItems.PIRARUCU_BUCKET and the breeding methods reach
     * these types through get().
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
