/*
 * Registers one machine block named "extractor" in the "primalworld" namespace, with a matching
 * BlockItem, and gives it behaviour through an anonymous BaseEntityBlock. Each placed block owns
 * an ExtractorBlockEntity. The block passes a use of the block to that entity to open a screen,
 * gives the entity a ticker only where m_5776_() is false, and calls its drops() when the block is
 * replaced. The block declares two state properties, f_61374_ and f_61443_, and sets both at
 * placement. Only f_61443_ drives light. The first use of the class, such as a call to register,
 * runs the static registration before BLOCKS is attached to the bus.
 */
package net.dalranix.primalworld.blocksmachines;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dalranix.primalworld.block.entity.ExtractorBlockEntity;
import net.dalranix.primalworld.block.entity.ModBlockEntities;
import net.dalranix.primalworld.item.ModItems;

import org.jetbrains.annotations.Nullable;

public class Extractor {

    /**
     * This class keeps its own register for its blocks, and nothing in it reaches the game until
     * register attaches it to an event bus.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "primalworld");
    /**
     * BLOCKS stores this supplier and runs it only when the registry builds the block, so the
     * anonymous subclass is created then and not while the class loads.
     */
    public static final RegistryObject<Block> EXTRACTOR = registerBlock("extractor",
            () -> new BaseEntityBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60918_(SoundType.f_56718_).m_60978_(1.0f).m_60999_()) {
                @Override
                public BlockState m_5573_(BlockPlaceContext context) {
                    // Starts from this block's default state and sets both declared properties.
                    // Every placed block therefore begins with f_61443_ false and with f_61374_
                    // taken from m_122424_() of the context's m_8125_() value.
                    return this.m_49966_()
                            .m_61124_(BlockStateProperties.f_61374_, context.m_8125_().m_122424_())
                            .m_61124_(BlockStateProperties.f_61443_, false);
                }
                @Override
                public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
                    // Reads the flag that placement sets to false, so a newly placed block gives
                    // light 0 until f_61443_ becomes true, and 12 after that.
                    return state.m_61143_(BlockStateProperties.f_61443_) ? 12 : 0;
                }

                @Override
                protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
                    // Both properties must be declared here, because placement and
                    // getLightEmission set and read them on this block's states.
                    builder.m_61104_(BlockStateProperties.f_61374_);
                    builder.m_61104_(BlockStateProperties.f_61443_);
                }

                @Nullable
                @Override
                public BlockEntity m_142194_(BlockPos pos, BlockState state) {
                    // Each position of this block gets its own ExtractorBlockEntity, which the
                    // methods below fetch again through m_7702_.
                    return new ExtractorBlockEntity(pos, state);
                }

                @Override
                public RenderShape m_7514_(BlockState state) {
                    return RenderShape.MODEL;
                }

                @Override
                public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pMovedByPiston) {
                    // drops() runs only when the old and new states return different m_60734_()
                    // values. A replacement that keeps the same value leaves the entity's contents
                    // where they are, and the super call runs in every case.
                    if (pState.m_60734_() != pNewState.m_60734_()) {
                        BlockEntity blockEntity = pLevel.m_7702_(pPos);
                        if (blockEntity instanceof ExtractorBlockEntity) {
                            ((ExtractorBlockEntity) blockEntity).drops();
                        }
                    }
                    super.m_6810_(pState, pLevel, pPos, pNewState, pMovedByPiston);
                }

                @Override
                public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
                    // Only the side where m_5776_() is false looks up the entity and opens the
                    // screen; the other side goes straight to the return.
                    if(!pLevel.m_5776_()) {
                        BlockEntity entity = pLevel.m_7702_(pPos);
                        if(entity instanceof ExtractorBlockEntity) {
                            // pPlayer is cast to ServerPlayer, so this branch depends on the
                            // player being one. pPos is sent along so the receiving side can find
                            // the same block.
                            NetworkHooks.openScreen(((ServerPlayer)pPlayer), (ExtractorBlockEntity)entity, pPos);
                        } else {
                            // If the entity at pPos is missing or of another type, this is treated
                            // as a broken state and an exception is thrown rather than the click
                            // being ignored.
                            throw new IllegalStateException("Our named container provider is missing!");
                        }
                    }

                    // The result depends only on m_5776_(), not on whether a screen was opened.
                    return InteractionResult.m_19078_(pLevel.m_5776_());
                }

                @Nullable
                @Override
                public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
                    // No ticker is given out when m_5776_() is true, so the entity's tick runs
                    // only on the other side.
                    if(pLevel.m_5776_()) {
                        return null;
                    }

                    // The lambda passes each tick to the entity's own tick method with the same
                    // level, position and state.
                    return m_152132_(pBlockEntityType, ModBlockEntities.EXTRACTOR_BLOCK_ENTITY.get(),
                            (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
                }
            });

    /**
     * Registers the block supplier, then a BlockItem under the same name, and returns the block's
     * handle. The item entry goes into ModItems.ITEMS, not BLOCKS.
     */
    public static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block) {
        // block.get() is inside the supplier, so the block is looked up only when the item is
        // built, after the block entry exists.
        return ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }
    public static void register(IEventBus eventBus) {
        // Only the block entries are attached here; the BlockItem entries sit in ModItems.ITEMS
        // and this call does not attach them.
        BLOCKS.register(eventBus);
    }
}
