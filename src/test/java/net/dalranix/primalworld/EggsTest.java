/*
 * Runs the egg machine, infuser and extractor through timed jobs, reading each machine slot as a
 * "count id" string. Midway through each job it checks that the block is lit and the progress
 * width, and that a block entity freshly loaded from the saved data reports the same progress and
 * slots. Each test ends by replacing the block with a vanilla one and checking the exact stacks
 * dropped, which shows what stayed in the machine.
 */
package net.dalranix.primalworld;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.IntStream;

import net.dalranix.primalworld.blocksmachines.EggMachine;
import net.dalranix.primalworld.blocksmachines.Extractor;
import net.dalranix.primalworld.blocksmachines.Infuser;
import net.dalranix.primalworld.item.ModItems;
import net.dalranix.primalworld.screen.MachineMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.fml.ModLauncher;
import org.junit.jupiter.api.Test;

class EggsTest {
    /**
     * The string an empty stack gives: count 0 of air.
     */
    private static final String NOTHING = "0 minecraft:air";

    private final ModLauncher.Boot boot = ModLauncher.boot();
    private final ServerLevel level = boot.level();
    private final ServerPlayer player = boot.player();
    private final BlockPos pos = new BlockPos(0, 64, 0);
    private AbstractContainerMenu menu;

    @Test
    void eggMachineShapesAnEggInTheMoldInTheDefault400TicksWhenTheOutputIsFree() {
        // Slots: one egg, two calcite powder, and a medium mold; slot 3 is the output.
        menu = Play.open(player, pos, EggMachine.EGG_MACHINE.get(), new ItemStack(Items.f_42521_),
                new ItemStack(ModItems.CALCITE_POWDER.get(), 2), new ItemStack(ModItems.MEDIUM_MOLD.get()));
        Play.tick(level, 200);
        // 200 of the 400 default ticks have passed, giving a bar 15 wide.
        assertWorkingAndKeptThroughSaveAndLoad(15);
        Play.tick(level, 199);
        assertEquals(NOTHING, slots().get(3));
        Play.tick(level, 1);
        // At tick 400 the egg and one powder are used up, the mold is kept, and a medium egg
        // appears.
        assertEquals(List.of(NOTHING, "1 primalworld:calcite_powder", "1 primalworld:medium_mold", "1 primalworld:medium_egg"), slots());
        Play.tick(level, 1);
        assertFalse(Play.lit(level, pos));
        menu.m_7648_(player, 2);
        // The medium egg is still in the output, so this job with the big mold never starts.
        Play.insert(player, menu, new ItemStack(Items.f_42521_), new ItemStack(ModItems.BIG_MOLD.get()));
        Play.tick(level, 400);
        // All inputs drop back untouched alongside the medium egg, which confirms that nothing was
        // processed.
        assertDropsWhenReplaced("1 minecraft:egg", "1 primalworld:calcite_powder", "1 primalworld:big_mold", "1 primalworld:medium_egg");
    }

    @Test
    void infuserPutsTheSyringesSpeciesIntoAMediumEggInEvery800TicksButNoOtherSpecies() {
        menu = Play.open(player, pos, Infuser.INFUSER.get(), new ItemStack(ModItems.MEDIUM_EGG.get()));
        // A syringe with no species tag, and one holding a species other than the egg can take,
        // both leave the machine unlit for a full 800 ticks.
        for (ItemStack otherSyringe : List.of(new ItemStack(ModItems.DNA_SYRINGE.get()), syringe("Triceratops"))) {
            Play.insert(player, menu, otherSyringe);
            Play.tick(level, 800);
            assertFalse(Play.lit(level, pos));
            // Slot 0 is cleared through the menu before the next syringe goes in.
            menu.m_7648_(player, 0);
        }
        Play.insert(player, menu, syringe("Irritator"));
        Play.tick(level, 400);
        // Halfway through the 800 ticks, the bar is 68 wide.
        assertWorkingAndKeptThroughSaveAndLoad(68);
        Play.tick(level, 399);
        assertEquals(NOTHING, slots().get(2));
        Play.tick(level, 1);
        // The syringe and the egg are both used up, and one irritator egg comes out.
        assertEquals(List.of(NOTHING, NOTHING, "1 primalworld:irritator_egg"), slots());
        Play.tick(level, 1);
        assertFalse(Play.lit(level, pos));
        // The next infusion waits while the egg is still in the output, then takes the same 800 ticks.
        Play.insert(player, menu, syringe("Irritator"), new ItemStack(ModItems.MEDIUM_EGG.get()));
        Play.tick(level, 800);
        assertFalse(Play.lit(level, pos));
        // The inputs sit unused while the output is occupied: the syringe and egg stay, and the
        // finished egg is still there.
        assertEquals(List.of("1 primalworld:dna_syringe", "1 primalworld:medium_egg", "1 primalworld:irritator_egg"), slots());
        // Clearing the output lets the infusion start, and it needs the full 800 ticks: nothing at
        // 799, an egg at 800.
        menu.m_7648_(player, 2);
        Play.tick(level, 799);
        assertEquals(NOTHING, slots().get(2));
        Play.tick(level, 1);
        assertDropsWhenReplaced("1 primalworld:irritator_egg");
    }

    @Test
    void extractorTurnsEachFossilIntoItsPeriodsTissueWhileTheOutputHoldsNoOther() {
        // Two triassic rare fossils, processed one at a time.
        menu = Play.open(player, pos, Extractor.EXTRACTOR.get(), new ItemStack(ModItems.TRIASSIC_RARE.get(), 2));
        Play.tick(level, 50);
        assertWorkingAndKeptThroughSaveAndLoad(33);
        Play.tick(level, 150);
        // By 200 ticks both fossils have become tissue, one every 100 ticks.
        assertEquals(List.of(NOTHING, "2 primalworld:triassic_tissue"), slots());
        Play.tick(level, 1);
        assertFalse(Play.lit(level, pos));
        // A jurassic fossil cannot start while triassic tissue fills the output, so it is still in
        // the drops below.
        Play.insert(player, menu, new ItemStack(ModItems.JURASSIC_COMMON.get()));
        Play.tick(level, 100);
        assertDropsWhenReplaced("1 primalworld:jurassic_common", "2 primalworld:triassic_tissue");
    }

    // The machine's own slots, ahead of the player's 36.
    private List<String> slots() {
        // The menu lists the machine's slots first, so dropping the last 36 leaves only the
        // machine's.
        return IntStream.range(0, menu.f_38839_.size() - 36).mapToObj(index -> menu.f_38839_.get(index).m_7993_().toString()).toList();
    }

    // Lit, the open screen draws the bar this wide, and a block entity loaded from what this one
    // saves has the same progress and contents.
    private void assertWorkingAndKeptThroughSaveAndLoad(int barWidth) {
        assertTrue(Play.lit(level, pos));
        assertEquals(barWidth, Play.render().get(1).width());
        // A new block entity is built from the block at `pos` and its state, then fed the live
        // entity's saved data.
        BlockEntity loaded = ((EntityBlock) level.m_8055_(pos).m_60734_()).m_142194_(pos, level.m_8055_(pos));
        loaded.m_142466_(level.m_7702_(pos).m_187482_());
        loaded.onLoad();
        List<String> contents = slots();
        // A menu opened on the loaded copy lets `slots()` read the copy's contents instead of the
        // live machine's.
        menu = ((MenuProvider) loaded).m_7208_(1, player.f_36093_, player);
        assertEquals(barWidth, ((MachineMenu<?>) menu).getScaledProgress());
        assertEquals(contents, slots());
        // `menu` is pointed back at the player's menu, so later ticks and inserts act on the
        // machine in the level, not on the loaded copy.
        menu = player.f_36096_;
    }

    private void assertDropsWhenReplaced(String... contents) {
        // Replacing the block with a vanilla one makes the machine give up whatever it held.
        level.m_7731_(pos, Blocks.f_50069_.m_49966_(), 3);
        assertEquals(List.of(contents), Play.drops(level, pos).stream().map(ItemStack::toString).toList());
    }

    /**
     * The syringe carries only a species, with no quality or code.
     */
    private static ItemStack syringe(String species) {
        ItemStack syringe = new ItemStack(ModItems.DNA_SYRINGE.get());
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("especie", species);
        syringe.m_41751_(tag);
        return syringe;
    }
}
