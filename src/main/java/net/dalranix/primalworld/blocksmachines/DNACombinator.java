/*
 * Registers the dna_combinator block and a block item of the same name through Forge deferred
 * registers. The block is an anonymous BaseEntityBlock bound to DNACombinatorBlockEntity, and each
 * placed block gets its own such entity. Using the block opens that entity's screen, and replacing
 * the block with a different block calls the entity's drops(). Both the ticker and the screen run
 * only where m_5776_() is false. The f_61443_ state property is false at placement and sets the
 * light level, and register must be given the event bus before BLOCKS is filled.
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
import net.dalranix.primalworld.block.entity.DNACombinatorBlockEntity;
import net.dalranix.primalworld.block.entity.ModBlockEntities;
import net.dalranix.primalworld.item.ModItems;

import org.jetbrains.annotations.Nullable;

public class DNACombinator {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "primalworld");

    public static final RegistryObject<Block> DNA_COMBINATOR = registerBlock("dna_combinator",
            () -> new BaseEntityBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60918_(SoundType.f_56718_)
                    .m_60978_(1f).m_60999_()) {

                @Override
                public BlockState m_5573_(BlockPlaceContext context) {
                    // Starts from the default state, copies f_61374_ from the context value after
                    // m_122424_, and sets f_61443_ to false, so a newly placed block gives light
                    // 0.
                    return this.m_49966_().m_61124_(BlockStateProperties.f_61374_,
                            context.m_8125_().m_122424_()).m_61124_(BlockStateProperties.f_61443_, false);
                }

                // Light depends only on f_61443_: a state with it true gives 12, and one with it
                // false gives 0.
                public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
                    return state.m_61143_(BlockStateProperties.f_61443_) ? 12 : 0;
                }

                @Override
                protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
                    // Both properties must be declared here because m_5573_ sets them, and a state
                    // can only hold properties its definition was built with.
                    builder.m_61104_(BlockStateProperties.f_61374_);
                    builder.m_61104_(BlockStateProperties.f_61443_);
                }

                @Nullable
                @Override
                public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
                    return new DNACombinatorBlockEntity(pPos, pState);
                }

                @Override
                public RenderShape m_7514_(BlockState pState) {
                    // BaseEntityBlock's own render shape is RenderShape.INVISIBLE, so returning
                    // MODEL is what makes the block draw its model.
                    return RenderShape.MODEL;
                }

                @Override
                public void m_6810_(BlockState pState, Level level, BlockPos pos, BlockState pNewState, boolean pIsMoving) {
                    // Contents are dropped only when m_60734_ gives a different block for the old
                    // and new state; a change that keeps the same block, such as a property
                    // update, leaves them in place.
                    if (pState.m_60734_() != pNewState.m_60734_()) {
                        BlockEntity blockEntity = level.m_7702_(pos);
                        if (blockEntity instanceof DNACombinatorBlockEntity) {
                            ((DNACombinatorBlockEntity) blockEntity).drops();
                        }
                    }
                    super.m_6810_(pState, level, pos, pNewState, pIsMoving);
                }

                @Override
                public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos,
                                                 Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
                    // The lookup and the screen run only where m_5776_() is false, and the cast
                    // relies on the player being a ServerPlayer on that side.
                    if (!pLevel.m_5776_()) {
                        BlockEntity entity = pLevel.m_7702_(pPos);
                        if (entity instanceof DNACombinatorBlockEntity) {
                            NetworkHooks.openScreen(((ServerPlayer) pPlayer), (DNACombinatorBlockEntity) entity, pPos);
                        } else {
                            // If pPos holds any other entity, or none, the use ends with this
                            // exception instead of opening a screen.
                            throw new IllegalStateException("Our named container provider is missing!");
                        }
                    }
                    // The result is m_19078_ applied to m_5776_(), so a level where that is true
                    // passes true and the other side passes false.
                    return InteractionResult.m_19078_(pLevel.m_5776_());
                }

                @Nullable
                @Override
                public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T>
                        pBlockEntityType) {
                    // Returning null means no ticker exists where m_5776_() is true, so tick runs
                    // on the same side that opens screens.
                    if (pLevel.m_5776_()) {
                        return null;
                    }

                    return m_152132_(pBlockEntityType, ModBlockEntities.DNA_COMBINATOR_BLOCK_ENTITY.get(),
                            (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
                }
            });

    public static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block) {
        // block.get() runs inside the item supplier, so it is read only when the item registry
        // fires. These items go into ModItems.ITEMS, which register below does not attach to the
        // bus.
        return ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
