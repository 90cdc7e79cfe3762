/*
 * Checks the pirarucu entity from spawn to render. The spawn helper places a fish at 3.5, 64, 3.5
 * in the booted level. The tests read its attributes, spawn placement, goals and sounds, then act
 * on it with an item placed in the main hand: a bucket catches it and removes it, and the egg
 * catcher drops an egg only at game times past its cooldown. Rendering through
 * StegourosTest.render drives its swim controller, and the playing helper, which StegourosTest
 * also uses, reports which animation a GeckoLib controller is running.
 */
package net.dalranix.primalworld;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.IntStream;

import net.dalranix.primalworld.entity.ModEntities;
import net.dalranix.primalworld.entity.custom.PirarucuEntity;
import net.dalranix.primalworld.item.ModItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FollowFlockLeaderGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.TryFindWaterGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.fml.ModLauncher;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.Animation.LoopType;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation.Stage;

class PirarucuTest {
    private static PirarucuEntity spawn(ServerLevel level) {
        // Each call adds a new fish at the same spot, so two spawns in one level overlap.
        PirarucuEntity fish = ModEntities.PIRARUCU.get().m_20615_(level);
        fish.m_6034_(3.5, 64, 3.5);
        level.m_7967_(fish);
        return fish;
    }

    private static InteractionResult use(ServerPlayer player, Item item, Entity target) {
        // Replaces the main hand with a new single-item stack before interacting, so whatever was
        // held before is discarded.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        return player.m_36157_(target, InteractionHand.MAIN_HAND);
    }

    /** The animation a controller runs since the last render, or null while it is stopped. */
    static Stage playing(Entity entity, String controller) {
        // Looks up the animation manager by the entity's id, so the entity must have been rendered
        // before this is read.
        AnimationController<?> running = ((GeoAnimatable) entity).getAnimatableInstanceCache().getManagerForId(entity.m_19879_())
                .getAnimationControllers().get(controller);
        // Only the first stage of the current raw animation is returned, so a chained animation is
        // compared by its opening stage alone.
        return running.getAnimationState() == AnimationController.State.STOPPED ? null : running.getCurrentRawAnimation().getAnimationStages().get(0);
    }

    @Test
    void launcherGivesItsAttributesAndWaterSpawnPlacement() {
        EntityType<PirarucuEntity> type = ModEntities.PIRARUCU.get();
        PirarucuEntity fish = spawn(ModLauncher.boot().level());
        // The attribute values are compared exactly as doubles, so a registered value such as 1.2
        // must match the literal precisely.
        assertEquals(6.0, fish.m_21133_(Attributes.f_22276_));
        assertEquals(1.2, fish.m_21133_(Attributes.f_22279_));
        assertEquals(3.0, fish.m_21133_(Attributes.f_22277_));
        assertEquals(SpawnPlacements.Type.IN_WATER, SpawnPlacements.getPlacementType(type));
        assertEquals(Heightmap.Types.OCEAN_FLOOR_WG, SpawnPlacements.getHeightmapType(type));
    }

    @Test
    void schoolGoalsAndSoundsAreTheCodes() {
        // The anonymous subclass reads the protected goal selector and sound methods in field
        // initializers, which run after the PirarucuEntity constructor has finished.
        var fish = new PirarucuEntity(ModEntities.PIRARUCU.get(), ModLauncher.boot().level()) {
            final List<Class<?>> goals = f_21345_.getAvailableGoals().stream().<Class<?>>map(Object::getClass).toList();
            // The third sound method takes a damage source and receives null here, so it must
            // return its sound without reading the argument.
            final List<SoundEvent> sounds = List.of(m_7515_(), m_5592_(), m_7975_(null), m_5699_());
        };
        assertEquals(5, fish.m_6031_());
        // The goals are compared as an ordered list, so registering them in a different order
        // fails the test.
        assertEquals(List.of(PanicGoal.class, FollowFlockLeaderGoal.class, RandomSwimmingGoal.class, TryFindWaterGoal.class), fish.goals);
        assertEquals(List.of(SoundEvents.f_12327_, SoundEvents.f_12328_, SoundEvents.f_12330_, SoundEvents.f_12329_), fish.sounds);
    }

    @Test
    void emptyBucketCatchesItKeepingTheOtherBucketsAndOtherItemsChangeNothing() {
        ModLauncher.Boot boot = ModLauncher.boot();
        PirarucuEntity fish = spawn(boot.level());
        // The first item is refused: the result is PASS, the hand still holds it and the fish
        // stays alive.
        assertEquals(InteractionResult.PASS, use(boot.player(), Items.f_42405_, fish));
        assertEquals(Items.f_42405_, boot.player().m_21120_(InteractionHand.MAIN_HAND).m_41720_());
        assertFalse(fish.isRemoved());

        // A single bucket is swapped in the hand for the pirarucu bucket, and the fish is removed.
        assertEquals(InteractionResult.SUCCESS, use(boot.player(), Items.f_42446_, fish));
        assertEquals(ModItems.PIRARUCU_BUCKET.get(), boot.player().m_21120_(InteractionHand.MAIN_HAND).m_41720_());
        assertTrue(fish.isRemoved());

        // From a stack of buckets one is used and the catch goes into the inventory.
        boot.player().m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42446_, 3));
        boot.player().m_36157_(spawn(boot.level()), InteractionHand.MAIN_HAND);
        Inventory inventory = boot.player().f_36093_;
        // Slots are read in order with empty ones dropped. The remaining 2 buckets (3 minus 1)
        // must therefore sit in an earlier slot than the caught bucket.
        assertEquals(List.of("2 minecraft:bucket", "1 primalworld:pirarucu_bucket"), IntStream.range(0, inventory.m_6643_())
                .mapToObj(inventory::m_8020_).filter(stack -> !stack.m_41619_()).map(ItemStack::toString).toList());
    }

    @Test
    void eggCatcherDropsAnEggOncePer300GameTicksAndPassesOnOtherAnimals() {
        ModLauncher.Boot boot = ModLauncher.boot();
        ServerLevel level = boot.level();
        PirarucuEntity fish = spawn(level);
        Item catcher = ModItems.EGG_CATCHER.get();
        // Time 299 fails, 300 succeeds and 599 fails again. The catcher therefore works at 300 and
        // not again within the next 299 ticks.
        level.setGameTime(299);
        assertEquals(InteractionResult.FAIL, use(boot.player(), catcher, fish));
        level.setGameTime(300);
        assertEquals(InteractionResult.SUCCESS, use(boot.player(), catcher, fish));
        level.setGameTime(599);
        assertEquals(InteractionResult.FAIL, use(boot.player(), catcher, fish));
        // Only item entities inside the fish's bounding box are counted, and exactly one egg must
        // be there after the three tries.
        List<ItemEntity> drops = level.m_6443_(ItemEntity.class, fish.m_20191_(), drop -> true);
        assertEquals(1, drops.size());
        assertEquals(ModItems.PIRARUCU_EGG.get(), drops.get(0).m_32055_().m_41720_());

        // A stegouros gives PASS rather than FAIL, so the catcher leaves animals other than this
        // fish alone.
        assertEquals(InteractionResult.PASS, use(boot.player(), catcher, StegourosTest.spawn(level)));
    }

    @Test
    void rendererRunsTheSwimLoopInWaterAndTheDrownLoopOutOfIt() {
        ServerLevel level = ModLauncher.boot().level();
        PirarucuEntity fish = spawn(level);
        // Before any block is set at the fish's position, the first render chooses the drown loop.
        // Filling that block with water switches the same controller to the swim loop on the next
        // render.
        StegourosTest.render(fish);
        assertEquals(new Stage("pirarucu.drown", LoopType.LOOP), playing(fish, "swim_controller"));
        level.m_7731_(fish.m_20183_(), Blocks.f_49990_.m_49966_(), 3);
        StegourosTest.render(fish);
        assertEquals(new Stage("pirarucu.swim", LoopType.LOOP), playing(fish, "swim_controller"));
    }
}
