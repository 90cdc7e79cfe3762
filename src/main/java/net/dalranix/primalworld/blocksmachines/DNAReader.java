/*
 * Registers the dna_reader block and a matching block item through Forge deferred registers. The
 * block is an anonymous BaseEntityBlock that creates a DNAReaderBlockEntity for every placed
 * block. Its overrides find that entity by position and type: to open its screen on use, to tick
 * it, and to call its drops() when a different block takes the position. The entity is ticked and
 * its screen opened only where m_5776_() is false. A state property set to false at placement
 * controls the light, and BLOCKS is filled only after register attaches it to the event bus.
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
import net.dalranix.primalworld.block.entity.DNAReaderBlockEntity;
import net.dalranix.primalworld.block.entity.ModBlockEntities;
import net.dalranix.primalworld.item.ModItems;

import org.jetbrains.annotations.Nullable;

public class DNAReader {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "primalworld");

    public static final RegistryObject<Block> DNA_READER = registerBlock("dna_reader",
            () -> new BaseEntityBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60918_(SoundType.f_56718_)
                    .m_60978_(1f).m_60999_()) {

                @Override
                public BlockState m_5573_(BlockPlaceContext context) {
                    // The placement state takes f_61374_ from the context value run through
                    // m_122424_ and starts f_61443_ at false, so getLightEmission returns 0 until
                    // that property changes.
                    return this.m_49966_().m_61124_(BlockStateProperties.f_61374_,
                            context.m_8125_().m_122424_()).m_61124_(BlockStateProperties.f_61443_, false);
                }

                public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
                    // For example, a state with f_61443_ true emits 12, and any state with it
                    // false emits 0.
                    return state.m_61143_(BlockStateProperties.f_61443_) ? 12 : 0;
                }

                @Override
                protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
                    // Both properties are declared here so that m_5573_ can set them on the
                    // default state.
                    builder.m_61104_(BlockStateProperties.f_61374_);
                    builder.m_61104_(BlockStateProperties.f_61443_);
                }

                @Nullable
                @Override
                public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
                    // Each placed block gets one entity, and the other overrides find it again by
                    // position and an instanceof check.
                    return new DNAReaderBlockEntity(pPos, pState);
                }

                @Override
                public RenderShape m_7514_(BlockState pState) {
                    return RenderShape.MODEL;
                }

                @Override
                public void m_6810_(BlockState pState, Level level, BlockPos pos, BlockState pNewState, boolean pIsMoving) {
                    // Only a change to a different block, judged by m_60734_ on both states, drops
                    // the contents; updates that change only properties keep them.
                    if (pState.m_60734_() != pNewState.m_60734_()) {
                        BlockEntity blockEntity = level.m_7702_(pos);
                        if (blockEntity instanceof DNAReaderBlockEntity) {
                            ((DNAReaderBlockEntity) blockEntity).drops();
                        }
                    }
                    // drops() is called before the superclass call, so the entity is still found
                    // at pos when its contents go.
                    super.m_6810_(pState, level, pos, pNewState, pIsMoving);
                }

                @Override
                public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos,
                                                 Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
                    if (!pLevel.m_5776_()) {
                        BlockEntity entity = pLevel.m_7702_(pPos);
                        if (entity instanceof DNAReaderBlockEntity) {
                            // NetworkHooks.openScreen takes the entity as the menu provider and
                            // sends pPos with the opening packet, so the client side can locate
                            // the same entity.
                            NetworkHooks.openScreen(((ServerPlayer) pPlayer), (DNAReaderBlockEntity) entity, pPos);
                        } else {
                            throw new IllegalStateException("Our named container provider is missing!");
                        }
                    }
                    // m_19078_ gets the value of m_5776_(), and no screen is opened on the side
                    // where it is true.
                    return InteractionResult.m_19078_(pLevel.m_5776_());
                }

                @Nullable
                @Override
                public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T>
                        pBlockEntityType) {
                    // No ticker is returned where m_5776_() is true, so the entity's tick runs
                    // only on the side that opens screens.
                    if (pLevel.m_5776_()) {
                        return null;
                    }

                    return m_152132_(pBlockEntityType, ModBlockEntities.DNA_READER_BLOCK_ENTITY.get(),
                            (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
                }
            });

    public static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        // The block is registered first and its RegistryObject is handed to the item, so both
        // share the name and the item points at this entry.
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block) {
        return ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    public static void register(IEventBus eventBus) {
        // DNA_READER is created only after this attaches BLOCKS to the event bus; the items in
        // ModItems.ITEMS need to be attached separately.
        BLOCKS.register(eventBus);
    }
}
