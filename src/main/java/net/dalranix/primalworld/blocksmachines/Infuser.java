/*
 * Sets up the "infuser" machine block and its BlockItem in the "primalworld" namespace, with
 * behaviour supplied by an anonymous BaseEntityBlock around an InfuserBlockEntity. Placement fixes
 * f_61374_ and sets f_61443_ to false, and f_61443_ alone decides whether the block gives light.
 * The block routes a use of the block to the entity's screen, and it routes ticks to the entity's
 * tick only where m_5776_() is false. It calls drops() when the block at its position is replaced
 * by a state with a different m_60734_(). Class loading, triggered for example by register,
 * registers the block and item before BLOCKS is attached.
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
import net.dalranix.primalworld.block.entity.InfuserBlockEntity;
import net.dalranix.primalworld.block.entity.ModBlockEntities;
import net.dalranix.primalworld.item.ModItems;

import org.jetbrains.annotations.Nullable;

public class Infuser {

    /**
     * Holds only this class's block entry, and it does nothing until register(eventBus) attaches
     * it.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "primalworld");
    /**
     * The anonymous block is built lazily when the registry runs this supplier, not when the class
     * is initialised.
     */
    public static final RegistryObject<Block> INFUSER = registerBlock("infuser",
            () -> new BaseEntityBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60918_(SoundType.f_56718_).m_60978_(1.0f).m_60999_()) {
                @Override
                public BlockState m_5573_(BlockPlaceContext context) {
                    // Each new placement gets the default state with f_61443_ cleared and f_61374_
                    // set from m_122424_() of the context's m_8125_() value.
                    return this.m_49966_()
                            .m_61124_(BlockStateProperties.f_61374_, context.m_8125_().m_122424_())
                            .m_61124_(BlockStateProperties.f_61443_, false);
                }
                @Override
                public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
                    // A newly placed infuser is dark, because placement clears this flag. It
                    // reaches level 12 only once f_61443_ is true.
                    return state.m_61143_(BlockStateProperties.f_61443_) ? 12 : 0;
                }

                @Override
                protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
                    // Declaring both properties here is what allows placement to set them and
                    // getLightEmission to read f_61443_.
                    builder.m_61104_(BlockStateProperties.f_61374_);
                    builder.m_61104_(BlockStateProperties.f_61443_);
                }

                @Nullable
                @Override
                public BlockEntity m_142194_(BlockPos pos, BlockState state) {
                    // Gives each infuser position its own InfuserBlockEntity, which removal, use
                    // and ticking look up again by position.
                    return new InfuserBlockEntity(pos, state);
                }

                @Override
                public RenderShape m_7514_(BlockState state) {
                    return RenderShape.MODEL;
                }

                @Override
                public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pMovedByPiston) {
                    // Compares m_60734_() of the old and new states so that drops() runs only on a
                    // real change of that value; otherwise the entity's contents are untouched.
                    if (pState.m_60734_() != pNewState.m_60734_()) {
                        BlockEntity blockEntity = pLevel.m_7702_(pPos);
                        if (blockEntity instanceof InfuserBlockEntity) {
                            ((InfuserBlockEntity) blockEntity).drops();
                        }
                    }
                    super.m_6810_(pState, pLevel, pPos, pNewState, pMovedByPiston);
                }

                @Override
                public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
                    // The side where m_5776_() is true skips the lookup and only returns the
                    // result below.
                    if(!pLevel.m_5776_()) {
                        BlockEntity entity = pLevel.m_7702_(pPos);
                        if(entity instanceof InfuserBlockEntity) {
                            // Casting to ServerPlayer relies on this branch running with that kind
                            // of player; passing pPos lets the opened screen refer back to this
                            // block.
                            NetworkHooks.openScreen(((ServerPlayer)pPlayer), (InfuserBlockEntity)entity, pPos);
                        } else {
                            // Thrown when the entity at pPos is absent or not an
                            // InfuserBlockEntity, so a broken block fails loudly.
                            throw new IllegalStateException("Our named container provider is missing!");
                        }
                    }

                    // The returned result is chosen only by m_5776_(), not by whether a screen was
                    // opened.
                    return InteractionResult.m_19078_(pLevel.m_5776_());
                }

                @Nullable
                @Override
                public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
                    // No ticker exists on the side where m_5776_() is true, so tick runs on one
                    // side only.
                    if(pLevel.m_5776_()) {
                        return null;
                    }

                    // Binds the ticker to the registered infuser entity type and calls the
                    // entity's tick with the same level, position and state.
                    return m_152132_(pBlockEntityType, ModBlockEntities.INFUSER_BLOCK_ENTITY.get(),
                            (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
                }
            });

    public static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        // Registers the block and then its same-named item, so a single call creates both entries.
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block) {
        // block.get() is deferred inside the supplier until the item is created, by which point
        // the block entry is present.
        return ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }
    public static void register(IEventBus eventBus) {
        // Attaches BLOCKS only; the infuser's BlockItem lives in ModItems.ITEMS and is not
        // attached by this call.
        BLOCKS.register(eventBus);
    }
}
