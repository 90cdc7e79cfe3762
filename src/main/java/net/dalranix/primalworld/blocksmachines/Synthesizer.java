/*
 * Declares and registers the synthesizer machine block, a block with its own block entity. The
 * block has two state properties, emits light according to one of them, drops its contents when
 * replaced, opens a menu on use and runs a per-tick update on the side where m_5776_ is false.
 * registerBlock puts the block into BLOCKS and a BlockItem of the same name into ModItems.ITEMS.
 * register attaches BLOCKS to an event bus so the block entries get created. Menu and tick
 * behaviour are delegated to SynthesizerBlockEntity, which also serves as the menu provider.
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
import net.dalranix.primalworld.block.entity.ModBlockEntities;
import net.dalranix.primalworld.block.entity.SynthesizerBlockEntity;
import net.dalranix.primalworld.item.ModItems;

import org.jetbrains.annotations.Nullable;

public class Synthesizer {
    /**
     * Deferred register of blocks under the primalworld namespace; its entries are created only
     * after register(IEventBus) hands it a bus.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "primalworld");

    /**
     * The anonymous subclass below supplies all synthesizer behaviour, and the supplier delays
     * building it until the registry fires.
     */
    public static final RegistryObject<Block> SYNTHESIZER = registerBlock("synthesizer",
            () -> new BaseEntityBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60918_(SoundType.f_56718_).m_60978_(1.0f).m_60999_()) {
                @Override
                public BlockState m_5573_(BlockPlaceContext context) {
                    // New placements take f_61374_ from the placement context and start with
                    // f_61443_ false, so a freshly placed synthesizer emits no light.
                    return this.m_49966_().m_61124_(BlockStateProperties.f_61374_, context.m_8125_().m_122424_())
                            .m_61124_(BlockStateProperties.f_61443_, false);
                }


                // Lit synthesizers emit light
                @Override
                public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
                    // Light level is 12 while f_61443_ is true and 0 otherwise, so anything that
                    // flips that property also changes the emitted light.
                    return state.m_61143_(BlockStateProperties.f_61443_) ? 12 : 0;
                }

                @Override
                protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
                    // Both properties have to be declared here, since m_5573_ sets them and
                    // getLightEmission reads f_61443_ on every state of this block.
                    builder.m_61104_(BlockStateProperties.f_61374_);
                    builder.m_61104_(BlockStateProperties.f_61443_);
                }

                @Nullable
                @Override
                public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
                    // Each placed synthesizer gets its own SynthesizerBlockEntity built from its
                    // position and state.
                    return new SynthesizerBlockEntity(pPos, pState);
                }

                @Override
                public RenderShape m_7514_(BlockState pState) {
                    return RenderShape.MODEL;
                }

                @Override
                public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pMovedByPiston) {
                    // Contents are dropped only when the old and new states differ in m_60734_;
                    // when that value is the same, the block entity's contents stay in place.
                    if (pState.m_60734_() != pNewState.m_60734_()) {
                        BlockEntity blockEntity = pLevel.m_7702_(pPos);
                        if (blockEntity instanceof SynthesizerBlockEntity) {
                            ((SynthesizerBlockEntity) blockEntity).drops();
                        }
                    }
                    // The superclass call runs in both cases, after any drops.
                    super.m_6810_(pState, pLevel, pPos, pNewState, pMovedByPiston);
                }

                @Override
                public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
                    // The screen is opened only when m_5776_ is false; the other side goes
                    // straight to the return.
                    if(!pLevel.m_5776_()) {
                        BlockEntity blockEntity = pLevel.m_7702_(pPos);
                        if(blockEntity instanceof SynthesizerBlockEntity) {
                            // The block entity is passed as the menu provider, and pPos is sent
                            // along so the receiving side can locate it; the player is cast to
                            // ServerPlayer, which openScreen requires.
                            NetworkHooks.openScreen(((ServerPlayer) pPlayer), (SynthesizerBlockEntity)blockEntity, pPos);
                        } else {
                            // A missing block entity at pPos, or one of another type, ends in an
                            // IllegalStateException instead of the click being ignored.
                            throw new IllegalStateException("Our named container provider is missing!");
                        }
                    }

                    // Both sides pass the same m_5776_ flag to m_19078_, so the result depends
                    // only on which side handles the click.
                    return InteractionResult.m_19078_(pLevel.m_5776_());
                }

                @Nullable
                @Override
                public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
                    // No ticker is returned where m_5776_ is true. Otherwise m_152132_ receives
                    // the requested type, the synthesizer block entity type and a lambda that
                    // forwards each tick to SynthesizerBlockEntity.tick.
                    return pLevel.m_5776_() ? null : m_152132_(pBlockEntityType, ModBlockEntities.SYNTHESIZER_BLOCK_ENTITY.get(),
                            (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
                }
            });

    /**
     * Only the block's RegistryObject is returned; the item entry is kept solely in
     * ModItems.ITEMS.
     */
    public static <T extends Block>RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block) {
        // block.get() sits inside the supplier, so it runs when the item registry fires, by which
        // point the block entry must already exist.
        return ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    public static void register(IEventBus eventBus) {
        // Only blocks are attached to the bus here; ModItems.ITEMS, which holds the block items,
        // is not attached by this method.
        BLOCKS.register(eventBus);
    }
}
