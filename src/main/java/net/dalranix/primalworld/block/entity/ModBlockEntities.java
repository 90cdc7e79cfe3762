/*
 * Builds one block entity type per machine. Each supplier runs during the block entity type
 * registry event and pairs a constructor reference with the one machine block allowed to host it.
 * The block entity constructors read these handles back: ExtractorBlockEntity and
 * FossilCleanerBlockEntity pass their type's get() to super. So no machine block entity can be
 * created before this register has fired.
 */
package net.dalranix.primalworld.block.entity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dalranix.primalworld.blocksmachines.DNACombinator;
import net.dalranix.primalworld.blocksmachines.DNAReader;
import net.dalranix.primalworld.blocksmachines.EggMachine;
import net.dalranix.primalworld.blocksmachines.Extractor;
import net.dalranix.primalworld.blocksmachines.FossilCleaner;
import net.dalranix.primalworld.blocksmachines.Infuser;
import net.dalranix.primalworld.blocksmachines.Synthesizer;

/**
 * Holds one block entity type per machine under the "primalworld" namespace. Each type shares its
 * machine block's registry name and is typed with its own block entity class, so the machines'
 * tickers can call that class's tick method directly.
 */
public class ModBlockEntities {
    /**
     * Entries are queued when the class initializes, and a duplicate name would throw there.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "primalworld");

    /**
     * The machine blocks are read inside the suppliers, so the block register must fire before
     * this one; Forge registers blocks first.
     */
    public static final RegistryObject<BlockEntityType<DNACombinatorBlockEntity>> DNA_COMBINATOR_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("dna_combinator", () ->
                    BlockEntityType.Builder.m_155273_(DNACombinatorBlockEntity::new, DNACombinator.DNA_COMBINATOR.get()).m_58966_(null));

    /**
     * Each constructor reference must take a position and a state, the shape of the block entity
     * constructors.
     */
    public static final RegistryObject<BlockEntityType<DNAReaderBlockEntity>> DNA_READER_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("dna_reader", () ->
                    BlockEntityType.Builder.m_155273_(DNAReaderBlockEntity::new, DNAReader.DNA_READER.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<EggMachineBlockEntity>> EGG_MACHINE_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("egg_machine", () ->
                    BlockEntityType.Builder.m_155273_(EggMachineBlockEntity::new, EggMachine.EGG_MACHINE.get()).m_58966_(null));

    /**
     * The single block passed here is the only block this type counts as valid, so the extractor's
     * entity is tied to that one block.
     */
    public static final RegistryObject<BlockEntityType<ExtractorBlockEntity>> EXTRACTOR_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("extractor", () ->
                    BlockEntityType.Builder.m_155273_(ExtractorBlockEntity::new, Extractor.EXTRACTOR.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<FossilCleanerBlockEntity>> FOSSIL_CLEANER_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("fossil_cleaner", () ->
                    BlockEntityType.Builder.m_155273_(FossilCleanerBlockEntity::new, FossilCleaner.FOSSIL_CLEANER.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<InfuserBlockEntity>> INFUSER_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("infuser", () ->
                    BlockEntityType.Builder.m_155273_(InfuserBlockEntity::new, Infuser.INFUSER.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<SynthesizerBlockEntity>> SYNTHESIZER_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("synthesizer", () ->
                    BlockEntityType.Builder.m_155273_(SynthesizerBlockEntity::new, Synthesizer.SYNTHESIZER.get()).m_58966_(null));

    /**
     * Must be called from the mod constructor on the mod bus; calling it also initializes the
     * class, which queues all seven types.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
