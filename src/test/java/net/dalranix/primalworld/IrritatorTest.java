/*
 * Tests the irritator mob and its egg block: registered attributes and renderer scale, sleeping at
 * night, the defence of a hurt baby, breeding and laying an egg, and how egg blocks stack, break
 * and hatch. `irritator` spawns one at a given x, with y 64, z 0.5 and yaw 30, as an adult or a
 * baby. `broken` resets a four-egg block at a fixed spot on every try and totals the eggs lost
 * over many steps or falls by one entity. Because breaking is random, its counts are checked
 * against wide ranges, not exact numbers.
 */
package net.dalranix.primalworld;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.dalranix.primalworld.block.ModBlocks;
import net.dalranix.primalworld.block.egg.medium.MediumEggBlock;
import net.dalranix.primalworld.entity.ModEntities;
import net.dalranix.primalworld.entity.client.irritator.IrritatorRenderer;
import net.dalranix.primalworld.entity.custom.IrritatorEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.ModLauncher;
import org.junit.jupiter.api.Test;

class IrritatorTest {
    private static IrritatorEntity irritator(ServerLevel level, double x, boolean baby) {
        IrritatorEntity irritator = ModEntities.IRRITATOR.get().m_20615_(level);
        // The yaw of 30 set here is the value a sleeping irritator's head is held at in the sleep
        // test.
        irritator.m_7678_(x, 64, 0.5, 30.0F, 0.0F);
        irritator.m_6863_(baby);
        level.m_7967_(irritator);
        return irritator;
    }

    @Test
    void attributesAreRegisteredAndTheRendererScalesBabiesDown() {
        ServerLevel level = ModLauncher.boot().level();
        // A second mob's value of 20, next to the irritator's 30, shows that both mobs' attribute
        // sets are registered.
        assertEquals(20.0F, ModEntities.GUAIBASAUR.get().m_20615_(level).m_21233_());
        IrritatorEntity irritator = irritator(level, 0.5, false);
        assertEquals(30.0F, irritator.m_21233_());

        // The renderer comes from the provider registered for the irritator type, so this checks
        // the registration as well.
        IrritatorRenderer renderer = (IrritatorRenderer) EntityRenderersEvent.RegisterRenderers.PROVIDERS.get(ModEntities.IRRITATOR.get())
                .m_174009_(new EntityRendererProvider.Context());
        renderer.m_7392_(irritator, 0, 0, new PoseStack(), null, 0);
        assertEquals(1.5F, renderer.lastDrawn.scale()[0]);
        irritator.m_6863_(true);
        renderer.m_7392_(irritator, 0, 0, new PoseStack(), null, 0);
        // The adult is drawn at 1.5 and the baby at 0.3, which is compared with a small tolerance
        // for float rounding.
        assertEquals(0.3F, renderer.lastDrawn.scale()[0], 1.0E-6F);
    }

    @Test
    void sleepsAtNightHeldStillAndWakesByDay() {
        ServerLevel level = ModLauncher.boot().level();
        IrritatorEntity irritator = irritator(level, 0.5, false);
        // Time 13000 is night. The move order, the velocity and the head turned to 90 are all set
        // up to be overridden by sleep.
        level.m_8615_(13000);
        irritator.m_21573_().moveTo(8.5, 64, 0.5, 1.0);
        irritator.m_20334_(0.3, -0.1, 0.2);
        irritator.f_20885_ = 90.0F;
        level.tick();
        assertTrue(irritator.m_5803_());
        // After a single tick asleep, the measured motion is zero and the head is back at the
        // spawn yaw of 30.
        assertEquals(0.0, irritator.m_20184_().m_165925_());
        assertEquals(30.0F, irritator.f_20885_);

        // At time 1000, day, one tick is enough to wake it.
        level.m_8615_(1000);
        level.tick();
        assertFalse(irritator.m_5803_());
    }

    @Test
    void adultWithinTenBlocksTargetsAndHitsThePlayerThatHurtABaby() {
        ModLauncher.Boot boot = ModLauncher.boot();
        ServerLevel level = boot.level();
        IrritatorEntity baby = irritator(level, 0.5, true);
        IrritatorEntity near = irritator(level, 8.5, false);
        IrritatorEntity far = irritator(level, 12.5, false);
        // The baby is at x 0.5 and the player at 10.5. The near adult, at 8.5, is 8 blocks from
        // the baby; the far one, at 12.5, is 12 blocks away, beyond the ten-block reach.
        boot.player().m_6034_(10.5, 64, 0.5);
        baby.m_6469_(new DamageSource(boot.player()), 2.0F);
        level.tick();
        assertSame(boot.player(), near.m_5448_());
        // The player's last attacker is the near adult, so it struck within the same tick.
        assertSame(near, boot.player().m_21188_());
        assertNull(far.m_5448_());
    }

    @Test
    void bredMotherLaysHerEggOnMossWithAirAboveWhereItHatches() {
        ServerLevel level = ModLauncher.boot().level();
        IrritatorEntity mother = irritator(level, 0.5, false);
        IrritatorEntity father = irritator(level, 2.5, false);
        // This moss has air above it. The other moss at (1,63,0) is capped with a vanilla block,
        // so it cannot take the egg.
        BlockPos moss = new BlockPos(4, 63, 3);
        level.m_7731_(moss, Blocks.f_152544_.m_49966_(), 3);
        level.m_7731_(new BlockPos(1, 63, 0), Blocks.f_152544_.m_49966_(), 3);
        level.m_7731_(new BlockPos(1, 64, 0), Blocks.f_50069_.m_49966_(), 3);
        mother.m_27563_(level, father);

        // At 110 ticks the egg is not laid yet, and by 130 it sits on top of the open moss.
        Play.tick(level, 110);
        assertTrue(level.m_46859_(moss.m_7494_()));
        Play.tick(level, 20);
        assertTrue(level.m_8055_(moss.m_7494_()).m_60713_(ModBlocks.IRRITATOR_EGG.get()));
        // After laying, the mother can lay no more eggs until she breeds again.
        assertFalse(mother.canLayEgg());

        // At time 21500, three random ticks take the egg block from hatch 0 through 1 and 2 to
        // hatching, leaving one baby near the moss.
        level.m_8615_(21500);
        for (int step = 0; step < 3; step++) {
            level.randomTick(moss.m_7494_());
        }
        assertEquals(1, level.m_6443_(IrritatorEntity.class, new AABB(3, 63, 2, 6, 66, 5), IrritatorEntity::m_6162_).size());
    }

    @Test
    void eggBlockStacksBreaksUnderCarelessFeetAndHatchesOnMoss() {
        ModLauncher.Boot boot = ModLauncher.boot();
        ServerLevel level = boot.level();
        Block egg = ModBlocks.IRRITATOR_EGG.get();
        BlockPos pos = new BlockPos(0, 64, 0);
        level.m_7731_(pos.m_7495_(), Blocks.f_152544_.m_49966_(), 3);
        // The bounds of a one-egg block are recorded, so they can be compared with the four-egg
        // shape.
        AABB one = egg.m_5940_(Play.place(boot.player(), pos, egg), level, pos, null).m_83215_();
        for (int i = 0; i < 4; i++) {
            // Four more placements make five in all, but the count stays at 4, so the stack is
            // capped at four.
            Play.place(boot.player(), pos, egg);
        }
        BlockState four = level.m_8055_(pos);
        assertEquals(4, four.m_61143_(MediumEggBlock.EGGS));
        // The four-egg shape reaches further toward negative x than the one-egg shape does.
        assertTrue(egg.m_5940_(four, level, pos, null).m_83215_().f_82288_ < one.f_82288_);

        // A player's break removes the block, then calls playerDestroy.
        level.m_7471_(pos, false);
        egg.m_6240_(level, boot.player(), pos, four, null, ItemStack.f_41583_);
        // A player's break takes off one egg, 4 to 3, and does not remove the whole stack.
        assertEquals(3, level.m_8055_(pos).m_61143_(MediumEggBlock.EGGS));

        // About 1 in 100 steps and 1 in 3 falls break an egg.
        IrritatorEntity mob = irritator(level, 20, false);
        int walking = broken(level, mob, false, 3000);
        int falling = broken(level, mob, true, 300);
        // The expected values are about 30 breaks for 3000 steps and about 100 for 300 falls; the
        // wide bounds absorb the random spread.
        assertTrue(walking > 5 && walking < 70 && falling > 60 && falling < 140, walking + " " + falling);
        // None of these three vanilla entity types breaks an egg, even by falling.
        for (EntityType<?> spared : List.of(EntityType.f_20501_, EntityType.f_20490_, EntityType.f_20549_)) {
            assertEquals(0, broken(level, spared.m_20615_(level), true, 300));
        }
        // With this flag set on the player, walking breaks nothing.
        boot.player().m_20260_(true);
        assertEquals(0, broken(level, boot.player(), false, 3000));
        assertEquals(0, broken(level, new ItemEntity(level, 8.5, 65, 8.5, new ItemStack(Items.f_42405_)), true, 300));
        // With mob griefing off, even the irritator's falls break nothing.
        level.mobGriefing = false;
        assertEquals(0, broken(level, mob, true, 300));

        // An egg on sand, placed next to the moss stack, does not advance its hatch stage under
        // the same random ticks.
        BlockPos onSand = new BlockPos(5, 64, 0);
        level.m_7731_(onSand.m_7495_(), Blocks.f_49992_.m_49966_(), 3);
        level.m_7731_(onSand, egg.m_49966_(), 3);
        level.m_8615_(21500);
        for (int hatch = 1; hatch <= 2; hatch++) {
            level.randomTick(pos);
            level.randomTick(onSand);
            assertEquals(hatch, level.m_8055_(pos).m_61143_(MediumEggBlock.HATCH));
        }
        assertEquals(0, level.m_8055_(onSand).m_61143_(MediumEggBlock.HATCH));
        // The third tick hatches the three-egg stack: the block turns to air and three babies
        // appear at x 0.3, 0.5 and 0.7, which rounding 10 times x turns into 3, 5 and 7.
        level.randomTick(pos);
        assertTrue(level.m_46859_(pos));
        assertEquals(List.of(3L, 5L, 7L), level.m_6443_(IrritatorEntity.class, new AABB(-1, 63, -1, 2, 66, 2), IrritatorEntity::m_6162_)
                .stream().map(baby -> Math.round(baby.m_20185_() * 10)).toList());
    }

    private static int broken(ServerLevel level, Entity entity, boolean falling, int tries) {
        Block egg = ModBlocks.IRRITATOR_EGG.get();
        // Every try starts from a full stack of four eggs, so `4 - EGGS` counts the eggs that one
        // step or fall broke.
        BlockState four = egg.m_49966_().m_61124_(MediumEggBlock.EGGS, 4);
        BlockPos pos = new BlockPos(8, 64, 8);
        int broken = 0;
        for (int i = 0; i < tries; i++) {
            level.m_7731_(pos, four, 3);
            if (falling) {
                egg.m_142072_(level, four, pos, entity, 2.0F);
            } else {
                egg.m_141947_(level, pos, four, entity);
            }
            broken += 4 - level.m_8055_(pos).m_61143_(MediumEggBlock.EGGS);
        }
        return broken;
    }
}
