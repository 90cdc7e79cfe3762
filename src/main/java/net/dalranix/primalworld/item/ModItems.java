package net.dalranix.primalworld.item;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dalranix.primalworld.entity.ModEntities;
import net.dalranix.primalworld.item.tools.DnaSyringe;
import net.dalranix.primalworld.item.tools.EggCatcher;
import net.dalranix.primalworld.item.tools.FullDrive;
import net.dalranix.primalworld.sound.ModSounds;

/**
 * Holds every item of the mod under the "primalworld" namespace; the registry name of each item
 * is its field name in lower case. Block items are added to ITEMS by the block classes'
 * registerBlock helpers.
 */
public class ModItems {
    /**
     * PaleoTable.registerBlockItem also adds entries here. Every entry has to be queued before the
     * item registry event fires.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "primalworld");

    // Machine parts and lab supplies
    public static final RegistryObject<Item> DRIVE = ITEMS.register("drive", () -> new Item(new Item.Properties()));
    /**
     * FULL_DRIVE, DNA_SYRINGE and EGG_CATCHER use their own classes. The other supplies here are
     * plain items with default properties.
     */
    public static final RegistryObject<Item> FULL_DRIVE = ITEMS.register("full_drive", () -> new FullDrive(new Item.Properties()));
    public static final RegistryObject<Item> EMPTY_SYRINGE = ITEMS.register("empty_syringe", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> DNA_SYRINGE = ITEMS.register("dna_syringe", () -> new DnaSyringe(new Item.Properties()));
    // A tool used on one fish at a time, so it does not stack.
    public static final RegistryObject<Item> EGG_CATCHER = ITEMS.register("egg_catcher", () -> new EggCatcher(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> GLASS_GROUP = ITEMS.register("glass_group", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> LENS = ITEMS.register("lens", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> LIFE_SOUP = ITEMS.register("life_soup", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> NUTRIENTS_BOTTLE = ITEMS.register("nutrients_bottle", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> KELP_GLASS = ITEMS.register("kelp_glass", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CALCITE_POWDER = ITEMS.register("calcite_powder", () -> new Item(new Item.Properties()));

    // Scanners, the plain one first and then one per material
    public static final RegistryObject<Item> SCANNER = ITEMS.register("scanner", () -> new Item(new Item.Properties()));
    /**
     * Every scanner is a plain item with default properties. Nothing in this class gives one
     * material a different tier or durability.
     */
    public static final RegistryObject<Item> IRON_SCANNER = ITEMS.register("iron_scanner", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> COPPER_SCANNER = ITEMS.register("copper_scanner", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> DIAMOND_SCANNER = ITEMS.register("diamond_scanner", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> GOLD_SCANNER = ITEMS.register("gold_scanner", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> EMERALD_SCANNER = ITEMS.register("emerald_scanner", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> NETHERITE_SCANNER = ITEMS.register("netherite_scanner", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> REDSTONE_SCANNER = ITEMS.register("redstone_scanner", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> LAPIS_SCANNER = ITEMS.register("lapis_scanner", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> TITANIUM_SCANNER = ITEMS.register("titanium_scanner", () -> new Item(new Item.Properties()));

    // Molds and eggs, small, medium and big
    public static final RegistryObject<Item> SMALL_MOLD = ITEMS.register("small_mold", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MEDIUM_MOLD = ITEMS.register("medium_mold", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> BIG_MOLD = ITEMS.register("big_mold", () -> new Item(new Item.Properties()));
    /**
     * These eggs are plain items, kept apart from egg blocks such as ModBlocks.IRRITATOR_EGG.
     */
    public static final RegistryObject<Item> SMALL_EGG = ITEMS.register("small_egg", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MEDIUM_EGG = ITEMS.register("medium_egg", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> BIG_EGG = ITEMS.register("big_egg", () -> new Item(new Item.Properties()));

    // Fossils of each period, common then rare
    public static final RegistryObject<Item> TRIASSIC_COMMON = ITEMS.register("triassic_common", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> TRIASSIC_RARE = ITEMS.register("triassic_rare", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> JURASSIC_COMMON = ITEMS.register("jurassic_common", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> JURASSIC_RARE = ITEMS.register("jurassic_rare", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CRETACEOUS_COMMON = ITEMS.register("cretaceous_common", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CRETACEOUS_RARE = ITEMS.register("cretaceous_rare", () -> new Item(new Item.Properties()));

    /**
     * CustomFossilItem builds its name key from the rarity, "item.primalworld.mesozoic_fossil_"
     * plus the lower-case rarity, which is why these ids end in the rarity name.
     */
    public static final RegistryObject<Item> MESOZOIC_FOSSIL_COMMON = ITEMS.register("mesozoic_fossil_common",
            () -> new CustomFossilItem(new Item.Properties(), CustomFossilItem.FossilRarity.COMMON));
    /**
     * UNCOMMON exists only for the mesozoic fossils. The period fossils above have just common and
     * rare.
     */
    public static final RegistryObject<Item> MESOZOIC_FOSSIL_UNCOMMON = ITEMS.register("mesozoic_fossil_uncommon",
            () -> new CustomFossilItem(new Item.Properties(), CustomFossilItem.FossilRarity.UNCOMMON));
    public static final RegistryObject<Item> MESOZOIC_FOSSIL_RARE = ITEMS.register("mesozoic_fossil_rare",
            () -> new CustomFossilItem(new Item.Properties(), CustomFossilItem.FossilRarity.RARE));

    // Tissues, one per period plus the mesozoic one sold by the paleontologist
    public static final RegistryObject<Item> TRIASSIC_TISSUE = ITEMS.register("triassic_tissue", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> JURASSIC_TISSUE = ITEMS.register("jurassic_tissue", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CRETACEOUS_TISSUE = ITEMS.register("cretaceous_tissue", () -> new Item(new Item.Properties()));
    /**
     * The only tissue not tied to a single period.
     */
    public static final RegistryObject<Item> MESOZOIC_TISSUE = ITEMS.register("mesozoic_tissue", () -> new Item(new Item.Properties()));

    // Pirarucu: raw and cooked fish, its egg and the bucket it is carried in
    public static final RegistryObject<Item> PIRARUCU = ITEMS.register("pirarucu", () -> new Item(new Item.Properties().m_41489_(PropiedadesComida.PIRARUCU)));
    /**
     * Food values for the raw and cooked fish come from PropiedadesComida. The raw PIRARUCU item
     * is also what IrritatorEntity uses to tempt and breed.
     */
    public static final RegistryObject<Item> COOKED_PIRARUCU = ITEMS.register("cooked_pirarucu", () -> new Item(new Item.Properties().m_41489_(PropiedadesComida.COOKED_PIRARUCU)));
    public static final RegistryObject<Item> PIRARUCU_EGG = ITEMS.register("pirarucu_egg", () -> new Item(new Item.Properties()));
    /**
     * Emptying the bucket places water and releases the fish; the entity type is read through
     * the supplier, so it need not be registered before the items.
     */
    public static final RegistryObject<Item> PIRARUCU_BUCKET = ITEMS.register("pirarucu_bucket",
            () -> new MobBucketItem(ModEntities.PIRARUCU, () -> Fluids.f_76193_, () -> SoundEvents.f_11779_, new Item.Properties().m_41487_(1)));

    /**
     * Music disc playing ECHOES: comparator output 6, length 3600 ticks (3 minutes at 20 ticks per
     * second).
     */
    public static final RegistryObject<Item> ECHOES_RECORD = ITEMS.register("echoes_record",
            () -> new RecordItem(6, ModSounds.ECHOES, new Item.Properties().m_41487_(1), 3600));

    /**
     * Must be called once from the mod constructor with the mod event bus, or no item resolves.
     */
    public static void register(IEventBus eventBus) {
        // Block items queued by the block classes' registerBlock calls are attached through this
        // same register.
        ITEMS.register(eventBus);
    }
}
