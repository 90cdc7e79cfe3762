/*
 * Implements a stackable egg block that keeps an egg count in EGGS and a hatch stage in HATCH.
 * Random ticks on valid ground raise HATCH up to MAX_HATCH_LEVEL, and the next qualifying tick
 * removes the block and spawns one young mob per egg from the supplied entity type. Stepping,
 * falling and player breaking all lead into decreaseEggs, which either lowers the count by one or
 * destroys the block. Placing the block's own item onto an existing clutch adds an egg instead of
 * creating a new block.
 */
package net.dalranix.primalworld.block.egg.medium;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.event.ForgeEventFactory;

public class MediumEggBlock extends Block {
    public static final int MAX_HATCH_LEVEL = 2;
    public static final int MIN_EGGS = 1;
    public static final int MAX_EGGS = 4;
    /**
     * Shapes are measured in sixteenths of a block: a single egg uses a 9 by 9 footprint 7 high,
     * while two or more eggs widen it to 14 by 14.
     */
    private static final VoxelShape ONE_EGG_AABB = Block.m_49796_(3.0, 0.0, 3.0, 12.0, 7.0, 12.0);
    private static final VoxelShape MULTIPLE_EGGS_AABB = Block.m_49796_(1.0, 0.0, 1.0, 15.0, 7.0, 15.0);
    public static final IntegerProperty HATCH = BlockStateProperties.f_61416_;
    public static final IntegerProperty EGGS = BlockStateProperties.f_61415_;

    /**
     * The type is looked up anew on every hatch, and when the lookup yields null the eggs
     * disappear without spawning anything.
     */
    private final Supplier<EntityType<?>> entityTypeSupplier;

    public MediumEggBlock(BlockBehaviour.Properties properties, Supplier<EntityType<?>> entityTypeSupplier) {
        super(properties);
        // New blocks start unhatched with a single egg.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(HATCH, 0).m_61124_(EGGS, MIN_EGGS));
        this.entityTypeSupplier = entityTypeSupplier;
    }

    @Override
    public void m_141947_(Level pLevel, BlockPos pPos, BlockState pState, Entity pEntity) {
        // Entities stepping carefully never crush eggs, while others get a 1 in 100 chance per
        // step, still subject to the checks in destroyEgg.
        if (!pEntity.m_20161_()) {
            this.destroyEgg(pLevel, pState, pPos, pEntity, 100);
        }

        super.m_141947_(pLevel, pPos, pState, pEntity);
    }

    @Override
    public void m_142072_(Level pLevel, BlockState pState, BlockPos pPos, Entity pEntity, float pFallDistance) {
        // Anything except a zombie landing here gets a 1 in 3 chance to crush an egg; zombies skip
        // only this landing check.
        if (!(pEntity instanceof Zombie)) {
            this.destroyEgg(pLevel, pState, pPos, pEntity, 3);
        }

        super.m_142072_(pLevel, pState, pPos, pEntity, pFallDistance);
    }

    private void destroyEgg(Level pLevel, BlockState pState, BlockPos pPos, Entity pEntity, int pOdds) {
        // All four tests must pass: the entity may break eggs, the code runs server-side,
        // nextInt(pOdds) rolls 0 (so odds of 3 mean one chance in three), and the state still
        // belongs to this block.
        if (this.canDestroyEgg(pLevel, pEntity) && !pLevel.f_46443_ && pLevel.f_46441_.m_188503_(pOdds) == 0 && pState.m_60713_(this)) {
            this.decreaseEggs(pLevel, pPos, pState);
        }
    }

    private void decreaseEggs(Level pLevel, BlockPos pPos, BlockState pState) {
        // The pitch varies between 0.9 and 1.1, so repeated cracks do not sound identical.
        pLevel.m_5594_(null, pPos, SoundEvents.f_12533_, SoundSource.BLOCKS, 0.7F, 0.9F + pLevel.f_46441_.m_188501_() * 0.2F);
        int i = pState.m_61143_(EGGS);
        // With one egg left, the whole block is broken without dropping items. Otherwise the block
        // stays with a smaller count (for example, 3 eggs become 2), and a destroy game event plus
        // a level event are emitted.
        if (i <= MIN_EGGS) {
            pLevel.m_46961_(pPos, false);
        } else {
            pLevel.m_7731_(pPos, pState.m_61124_(EGGS, i - 1), 2);
            pLevel.m_220407_(GameEvent.f_157794_, pPos, GameEvent.Context.m_223722_(pState));
            pLevel.m_46796_(2001, pPos, Block.m_49956_(pState));
        }
    }

    public void m_213898_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // Nothing changes unless both the timing roll passes and the ground below is valid, so
        // eggs resting on other blocks never hatch.
        if (this.shouldUpdateHatchLevel(pLevel) && isOnValidGround(pLevel, pPos)) {
            int i = pState.m_61143_(HATCH);
            // Stages run 0, 1, 2: two qualifying ticks raise the stage, and the third hatches the
            // clutch.
            if (i < MAX_HATCH_LEVEL) {
                pLevel.m_5594_(null, pPos, SoundEvents.f_12534_, SoundSource.BLOCKS, 0.7F, 0.9F + pRandom.m_188501_() * 0.2F);
                pLevel.m_7731_(pPos, pState.m_61124_(HATCH, i + 1), 2);
            } else {
                pLevel.m_5594_(null, pPos, SoundEvents.f_12535_, SoundSource.BLOCKS, 0.7F, 0.9F + pRandom.m_188501_() * 0.2F);
                // The block is removed before spawning, so the loop reads the egg count from the
                // captured pState rather than from the world.
                pLevel.m_7471_(pPos, false);

                // Spawna o mob correspondente
                for (int j = 0; j < pState.m_61143_(EGGS); ++j) {
                    pLevel.m_46796_(2001, pPos, Block.m_49956_(pState));

                    EntityType<?> entityType = this.entityTypeSupplier.get();
                    if (entityType != null) {
                        LivingEntity animal = (LivingEntity) entityType.m_20615_(pLevel);
                        if (animal != null) {
                            if (animal instanceof AgeableMob) {
                                ((AgeableMob) animal).m_6863_(true); // Define o animal como bebê
                            }
                            // Hatchlings are spaced 0.2 apart along X, so four eggs at x=10 land
                            // at 10.3, 10.5, 10.7 and 10.9, all at Z offset 0.3 with zero
                            // rotation.
                            animal.m_7678_(pPos.m_123341_() + 0.3D + j * 0.2D, pPos.m_123342_(), pPos.m_123343_() + 0.3D, 0.0F, 0.0F);
                            pLevel.m_7967_(animal);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the block directly below is tested, against two specific blocks; any other ground is
     * rejected.
     */
    public static boolean isOnValidGround(BlockGetter pLevel, BlockPos pPos) {
        BlockState blockstate = pLevel.m_8055_(pPos.m_7495_());
        return blockstate.m_60713_(Blocks.f_152544_) || blockstate.m_60713_(Blocks.f_220864_);
    }

    public void m_6807_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pOldState, boolean pIsMoving) {
        // Placement on valid ground fires a level event on the server only and changes no state.
        if (isOnValidGround(pLevel, pPos) && !pLevel.f_46443_) {
            pLevel.m_46796_(2005, pPos, 0);
        }
    }

    // Hatching advances in a narrow time-of-day window, or rarely at random
    private boolean shouldUpdateHatchLevel(Level pLevel) {
        // f is the fraction of the day. Values strictly between 0.65 and 0.69 always pass; outside
        // that window, for example at f = 0.5, a tick passes only on a 1 in 400 roll.
        float f = pLevel.m_46942_(1.0F);
        return f < 0.69 && f > 0.65 || pLevel.f_46441_.m_188503_(400) == 0;
    }

    @Override
    public void m_6240_(Level pLevel, Player pPlayer, BlockPos pPos, BlockState pState, @Nullable BlockEntity pBlockEntity, ItemStack pStack) {
        super.m_6240_(pLevel, pPlayer, pPos, pState, pBlockEntity, pStack);
        // After the normal break handling, one egg is removed from the old state: a clutch of 3 is
        // put back with 2, while a single egg simply finishes breaking.
        decreaseEggs(pLevel, pPos, pState);
    }

    @Override
    public boolean m_6864_(BlockState pState, BlockPlaceContext pUseContext) {
        // Replacement is allowed only without the secondary-use action, while holding this block's
        // own item, and with fewer than four eggs present; this is what lets placement stack eggs.
        return !pUseContext.m_7078_() && pUseContext.m_43722_().m_150930_(this.m_5456_()) && pState.m_61143_(EGGS) < MAX_EGGS;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        BlockState blockstate = pContext.m_43725_().m_8055_(pContext.m_8083_());
        // Placing into an existing egg block returns it with one more egg, capped at MAX_EGGS, so
        // 2 becomes 3. Any other spot falls back to the default placement state.
        return blockstate.m_60713_(this) ? blockstate.m_61124_(EGGS, Math.min(MAX_EGGS, blockstate.m_61143_(EGGS) + 1)) : super.m_5573_(pContext);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Only a single egg keeps the small box; two to four eggs share the wide one.
        return pState.m_61143_(EGGS) > MIN_EGGS ? MULTIPLE_EGGS_AABB : ONE_EGG_AABB;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Both properties must be registered here, or setting them on the default state in the
        // constructor would fail.
        pBuilder.m_61104_(HATCH, EGGS);
    }

    private boolean canDestroyEgg(Level pLevel, Entity pEntity) {
        // Only living entities break eggs, never turtles or bats; players always can, other mobs
        // need mob griefing.
        return pEntity instanceof LivingEntity && !(pEntity instanceof Turtle) && !(pEntity instanceof Bat) && (pEntity instanceof Player || ForgeEventFactory.getMobGriefingEvent(pLevel, pEntity));
    }
}
