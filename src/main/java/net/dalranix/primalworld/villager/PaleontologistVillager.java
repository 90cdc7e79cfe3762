package net.dalranix.primalworld.villager;

import com.google.common.collect.ImmutableSet;

import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dalranix.primalworld.blocksmachines.PaleoTable;

/**
 * The paleontologist villager: the paleo table is its job site, and ModEvents adds its trades.
 */
public class PaleontologistVillager {
    /**
     * Both registers use the mod id as their namespace.
     */
    public static final DeferredRegister<PoiType> POI_TYPES =
            DeferredRegister.create(ForgeRegistries.POI_TYPES, "primalworld");
    public static final DeferredRegister<VillagerProfession> VILLAGER_PROFESSIONS =
            DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "primalworld");

    /**
     * Every state of the paleo table counts as the job site; one villager can claim a table, and
     * it is found from 1 block away.
     */
    public static final RegistryObject<PoiType> PALEO_TABLE_POI = POI_TYPES.register("paleo_table_poi",
            () -> new PoiType(ImmutableSet.copyOf(PaleoTable.PALEO_TABLE.get().m_49965_().m_61056_()), 1, 1));

    /**
     * Works at the paleo table; it asks for no items, has no secondary job block and no work
     * sound.
     */
    public static final RegistryObject<VillagerProfession> PALEONTOLOGIST = VILLAGER_PROFESSIONS.register("paleontologist",
            () -> new VillagerProfession("paleontologist",
                    holder -> holder.m_203334_() == PALEO_TABLE_POI.get(),
                    holder -> holder.m_203334_() == PALEO_TABLE_POI.get(),
                    ImmutableSet.of(), ImmutableSet.of(), null));

    /**
     * Both registers must be attached to the mod event bus during construction.
     */
    public static void register(IEventBus eventBus) {
        // The POI type is registered on its own register, alongside the profession that refers to
        // it.
        POI_TYPES.register(eventBus);
        VILLAGER_PROFESSIONS.register(eventBus);
    }
}
