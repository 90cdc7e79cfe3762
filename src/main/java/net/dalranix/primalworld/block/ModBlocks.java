/*
 * Declares blocks through registerBlock, which puts each one into BLOCKS and a block item of the
 * same name into ModItems.ITEMS, so every name here must also be free in the item register. The
 * fields only store suppliers. Forge calls the block suppliers during block registration and the
 * item suppliers during item registration, when block.get() already resolves. All fields are set
 * when the class is first touched, which register(eventBus) does from the mod constructor before
 * any registry event.
 */
package net.dalranix.primalworld.block;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dalranix.primalworld.block.egg.medium.MediumEggBlock;
import net.dalranix.primalworld.entity.ModEntities;
import net.dalranix.primalworld.item.ModItems;

/**
 * Registers the mod's plain blocks (ores, fossil blocks, the brown seagrass and the irritator egg)
 * under the "primalworld" namespace, each with a block item of the same name.
 */
public class ModBlocks {
    /**
     * A second entry with an existing name makes the deferred register throw at once, while the
     * class is still loading.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "primalworld");

    // Minérios de âmbar
    public static final RegistryObject<Block> AMBER_ORE = registerBlock("amber_ore",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_)));
    public static final RegistryObject<Block> DEEPSLATE_AMBER_ORE = registerBlock("deepslate_amber_ore",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_152550_)));

    /**
     * Each fossil block copies the stone it is found in, so it breaks and sounds like its
     * surroundings.
     */
    public static final RegistryObject<Block> ANDESITE_FOSSIL_BLOCK = registerBlock("andesite_fossil_block",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50334_)));
    public static final RegistryObject<Block> DIORITE_FOSSIL_BLOCK = registerBlock("diorite_fossil_block",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50228_)));
    public static final RegistryObject<Block> FOSSIL_BLOCK = registerBlock("fossil_block",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_)));
    public static final RegistryObject<Block> GRANITE_FOSSIL_BLOCK = registerBlock("granite_fossil_block",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50122_)));
    public static final RegistryObject<Block> CALCITE_FOSSIL = registerBlock("calcite_fossil",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_152497_)));
    public static final RegistryObject<Block> ORANGE_TERRACOTTA_FOSSIL = registerBlock("orange_terracotta_fossil",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50288_)));
    public static final RegistryObject<Block> RED_TERRACOTTA_FOSSIL = registerBlock("red_terracotta_fossil",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50301_)));
    public static final RegistryObject<Block> TERRACOTTA_FOSSIL = registerBlock("terracotta_fossil",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50352_)));
    public static final RegistryObject<Block> WHITE_TERRACOTTA_FOSSIL = registerBlock("white_terracotta_fossil",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50287_)));
    public static final RegistryObject<Block> YELLOW_TERRACOTTA_FOSSIL = registerBlock("yellow_terracotta_fossil",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50291_)));

    // Plantas
    public static final RegistryObject<Block> TALL_BROWN_SEAGRASS = registerBlock("tall_brown_seagrass",
            () -> new TallBrownSeagrassBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50038_)));

    /**
     * The egg copies the turtle egg, which also gives it random ticks for hatching. The entity type
     * is read only when an egg hatches, long after entities are registered.
     */
    public static final RegistryObject<Block> IRRITATOR_EGG = registerBlock("irritator_egg",
            () -> new MediumEggBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50578_), () -> ModEntities.IRRITATOR.get()));

    /**
     * The item is built from the block's handle, not the block, since the block does not exist yet
     * when this runs. Only the block's handle is returned; the item's handle is not kept anywhere
     * in this class.
     */
    public static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block) {
        // Default item properties give the block item a stack size of 64 and no further settings.
        return ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * Calling this static method forces class initialization first, so every field above has
     * queued its block and block item before BLOCKS is attached to the bus.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
