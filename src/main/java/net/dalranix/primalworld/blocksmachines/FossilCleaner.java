/*
 * Registers a "fossil_cleaner" machine block with its BlockItem, built as an anonymous
 * BaseEntityBlock backed by a FossilCleanerBlockEntity. Placement sets f_61374_ and clears
 * f_61443_. While f_61443_ is true, the block gives light 12, and each call of m_214162_ sprays
 * particles from the centre of its top face. Using the block opens the entity's screen on the side
 * where m_5776_() is false, and only that side gets a ticker that forwards to the entity's tick.
 * Replacing the block with a state whose m_60734_() differs calls the entity's drops() before the
 * super call. The first use of the class runs the static registration, and register then attaches
 * BLOCKS to the given bus.
 */
package net.dalranix.primalworld.blocksmachines;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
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
import net.dalranix.primalworld.block.entity.FossilCleanerBlockEntity;
import net.dalranix.primalworld.block.entity.ModBlockEntities;
import net.dalranix.primalworld.item.ModItems;

import org.jetbrains.annotations.Nullable;

public class FossilCleaner {

    /**
     * This register is separate from the other machine classes' registers and stays inert until
     * register(eventBus) is called.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "primalworld");
    /**
     * The supplier runs when the registry builds the block, so the anonymous subclass below is
     * created then and not while the class loads.
     */
    public static final RegistryObject<Block> FOSSIL_CLEANER = registerBlock("fossil_cleaner",
            () -> new BaseEntityBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60918_(SoundType.f_56718_).m_60978_(1.0f).m_60999_()) {
                @Override
                public BlockState m_5573_(BlockPlaceContext context) {
                    // Every placed block starts from the default state with f_61443_ false, so it
                    // emits no light and no particles until the flag is switched on. f_61374_
                    // comes from m_122424_() of the context's m_8125_() value.
                    return this.m_49966_()
                            .m_61124_(BlockStateProperties.f_61374_, context.m_8125_().m_122424_())
                            .m_61124_(BlockStateProperties.f_61443_, false);
                }
                @Override
                public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
                    // Shares its flag with the particle effect below: 12 while f_61443_ is true,
                    // and 0 otherwise.
                    return state.m_61143_(BlockStateProperties.f_61443_) ? 12 : 0;
                }

                @Override
                public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
                    // Particles appear only while f_61443_ is true. Each call with the flag set
                    // spawns 2 rising particles and 8 falling ones, all starting at the same
                    // height.
                    if (state.m_61143_(BlockStateProperties.f_61443_)) {
                        // Center of the block's top face
                        double x = pos.m_123341_() + 0.5;
                        // y is fixed at the top of the block, so only x and z are randomised for
                        // each particle.
                        double y = pos.m_123342_() + 1.0;
                        double z = pos.m_123343_() + 0.5;

                        // --- Slowly rising particles ---
                        for (int i = 0; i < 2; i++) {
                            // The offset is (r - 0.5) * 0.5, so a random value of 0.8 gives 0.15
                            // and 0.2 gives -0.15. Random values between 0 and 1 keep these
                            // particles within 0.25 of the centre.
                            double offsetX = (random.m_188500_() - 0.5) * 0.5;
                            double offsetZ = (random.m_188500_() - 0.5) * 0.5;

                            // A vertical speed of 0.02 with no sideways speed makes these
                            // particles drift straight up from the top face.
                            level.m_7106_(
                                    ParticleTypes.f_123762_,
                                    x + offsetX,
                                    y,
                                    z + offsetZ,
                                    0.0D,
                                    0.02D,     // slow rise
                                    0.0D
                            );
                        }

                        // --- Falling block particles ---
                        for (int i = 0; i < 4; i++) {
                            // The wider 0.7 factor spreads the falling particles further than the
                            // rising ones; for example, a random value of 0.9 gives (0.9 - 0.5) *
                            // 0.7 = 0.28.
                            double offsetX = (random.m_188500_() - 0.5) * 0.7;
                            double offsetZ = (random.m_188500_() - 0.5) * 0.7;

                            // A block particle that uses the default state of Blocks.f_50069_,
                            // sent downward at -0.1 from the top face.
                            level.m_7106_(
                                    new BlockParticleOption(ParticleTypes.f_123814_, Blocks.f_50069_.m_49966_()),
                                    x + offsetX,
                                    y,
                                    z + offsetZ,
                                    0.0D,
                                    -0.1D,     // slight fall
                                    0.0D
                            );
                        }

                        // --- Second set of falling block particles ---
                        for (int i = 0; i < 4; i++) {
                            // Same spread and count as the first falling set; only the block whose
                            // default state is shown changes.
                            double offsetX = (random.m_188500_() - 0.5) * 0.7;
                            double offsetZ = (random.m_188500_() - 0.5) * 0.7;

                            // Uses the default state of Blocks.f_50137_, so the two falling sets
                            // mix two kinds of block particle in equal numbers.
                            level.m_7106_(
                                    new BlockParticleOption(ParticleTypes.f_123814_, Blocks.f_50137_.m_49966_()),
                                    x + offsetX,
                                    y,
                                    z + offsetZ,
                                    0.0D,
                                    -0.1D,
                                    0.0D
                            );
                        }
                    }
                }
                @Override
                protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
                    // Both properties must be declared here, because placement, getLightEmission
                    // and the particle check all set or read them.
                    builder.m_61104_(BlockStateProperties.f_61374_);
                    builder.m_61104_(BlockStateProperties.f_61443_);
                }

                @Nullable
                @Override
                public BlockEntity m_142194_(BlockPos pos, BlockState state) {
                    // One FossilCleanerBlockEntity per position; the removal, use and ticker
                    // methods get it back from the level by position.
                    return new FossilCleanerBlockEntity(pos, state);
                }

                @Override
                public RenderShape m_7514_(BlockState state) {
                    return RenderShape.MODEL;
                }

                @Override
                public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pMovedByPiston) {
                    // The contents are dropped only when the old and new states return different
                    // m_60734_() values. A replacement that keeps that value leaves the entity's
                    // items in place.
                    if (pState.m_60734_() != pNewState.m_60734_()) {
                        BlockEntity blockEntity = pLevel.m_7702_(pPos);
                        if (blockEntity instanceof FossilCleanerBlockEntity) {
                            ((FossilCleanerBlockEntity) blockEntity).drops();
                        }
                    }
                    // Runs whether or not drops() was called, so the base removal steps are never
                    // skipped.
                    super.m_6810_(pState, pLevel, pPos, pNewState, pMovedByPiston);
                }

                @Override
                public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
                    // Only the side where m_5776_() is false does the lookup and opens the screen.
                    if(!pLevel.m_5776_()) {
                        BlockEntity entity = pLevel.m_7702_(pPos);
                        if(entity instanceof FossilCleanerBlockEntity) {
                            // This relies on pPlayer being a ServerPlayer on this side; pPos goes
                            // along so the screen on the receiving side can refer to this block.
                            NetworkHooks.openScreen(((ServerPlayer)pPlayer), (FossilCleanerBlockEntity)entity, pPos);
                        } else {
                            // A missing or wrongly typed entity at this position is thrown as an
                            // error instead of being ignored.
                            throw new IllegalStateException("Our named container provider is missing!");
                        }
                    }

                    // Both sides return a result chosen only by m_5776_(), whatever happened
                    // above.
                    return InteractionResult.m_19078_(pLevel.m_5776_());
                }

                @Nullable
                @Override
                public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
                    // Returning null here means the tick logic never runs where m_5776_() is true.
                    if(pLevel.m_5776_()) {
                        return null;
                    }

                    // The ticker is tied to the registered fossil cleaner entity type and forwards
                    // level, position and state to the entity's tick.
                    return m_152132_(pBlockEntityType, ModBlockEntities.FOSSIL_CLEANER_BLOCK_ENTITY.get(),
                            (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
                }
            });

    public static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        // The block is registered first, and then a same-named BlockItem is added to
        // ModItems.ITEMS through the handle returned here.
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block) {
        // The supplier delays block.get() until the item is built, so the block entry already
        // exists when it is read.
        return ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }
    public static void register(IEventBus eventBus) {
        // Attaches only the block register to the bus; the item entries added by registerBlock
        // stay in ModItems.ITEMS.
        BLOCKS.register(eventBus);
    }
}
