/*
 * Runs the DNA reader, combinator and synthesizer through timed jobs and checks the results in the
 * menu slots, the tags written on drives and syringes, whether the block is lit, and the sizes of
 * images drawn by the open screen. JUnit builds a new instance for each test, so every test gets
 * its own boot, level and player. Helpers open a machine at `pos` with starting stacks, read slots
 * through the menu, and build full drives tagged with a species, a quality and a code made from
 * both. Finished jobs end with a check that the machine is idle and drops nothing.
 */
package net.dalranix.primalworld;

import static net.dalranix.primalworld.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Supplier;

import net.dalranix.primalworld.blocksmachines.DNACombinator;
import net.dalranix.primalworld.blocksmachines.DNAReader;
import net.dalranix.primalworld.blocksmachines.Synthesizer;
import net.dalranix.primalworld.screen.MachineMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.fml.ModLauncher;
import org.junit.jupiter.api.Test;

class DNATest {
    private final ModLauncher.Boot boot = ModLauncher.boot();
    private final ServerLevel level = boot.level();
    private final ServerPlayer player = boot.player();
    /**
     * Not final because the replacement test moves it up one block per machine, so each machine is
     * placed where nothing stood before.
     */
    private BlockPos pos = new BlockPos(0, 64, 0);
    private AbstractContainerMenu menu;

    @Test
    void readerReadsTissueOntoDrive() {
        // Two tissues but a single drive: only one read can happen, so one tissue is still left
        // after 800 ticks.
        open(DNAReader.DNA_READER.get(), new ItemStack(TRIASSIC_TISSUE.get(), 2), stack(DRIVE));
        Play.tick(level, 400);
        assertTrue(Play.lit(level, pos));
        // At 400 ticks the job is half done, and the second image drawn is 32 tall; the next 400
        // ticks finish the read.
        assertEquals(32, Play.render().get(1).height());
        Play.tick(level, 400);
        CompoundTag tag = slot(1).m_41783_();
        assertEquals(List.of(FULL_DRIVE.get(), "Tyrannosaurus", 1), List.of(slot(1).m_41720_(), tag.m_128461_("especie"), slot(0).m_41613_()));
        // A read from tissue gives a quality of at most 15 and a code of exactly 20 letters, each
        // one A, T, C or G.
        assertTrue(tag.m_128451_("qualidadeDNA") <= 15 && tag.m_128461_("codigoGenetico").matches("[ATCG]{20}"));
        assertIdleAndNothingDropped();
    }

    @Test
    void readerReadsOnlyATaglessDriveAndPicksFromTheTissuesPeriod() {
        // The drive already carries a tag, so the reader must leave it alone and keep the tissue.
        open(DNAReader.DNA_READER.get(), stack(JURASSIC_TISSUE), tagged(stack(DRIVE), "Triceratops", 10));
        assertEquals(DRIVE.get(), slot(1).m_41720_());
        Play.tick(level, 800);
        assertEquals("Triceratops", slot(1).m_41783_().m_128461_("especie"));
        // Slot 1's drive is moved out through the menu, which makes room for a drive with no tag.
        menu.m_7648_(player, 1);
        Play.insert(player, menu, stack(DRIVE));
        Play.tick(level, 800);
        // Jurassic tissue gives one of these two species, so the tissue's period decides which
        // species can come out.
        assertTrue(List.of("Stegosaurus", "Brachiosaurus").contains(slot(1).m_41783_().m_128461_("especie")));
        // The single tissue is used up by the second read.
        assertTrue(slot(0).m_41619_());
    }

    @Test
    void combinatorMergesTwoDrivesOfOneSpecies() {
        open(DNACombinator.DNA_COMBINATOR.get(), drive("Irritator", 30), drive("Irritator", 40));
        Play.tick(level, 200);
        assertTrue(Play.lit(level, pos));
        // At 200 of 400 ticks the second image drawn is 13 tall.
        assertEquals(13, Play.render().get(1).height());
        Play.tick(level, 200);
        // Qualities add, 30 + 40 = 70, and the result keeps the first drive's code, "Irritator30".
        assertEquals(70, slot(2).m_41783_().m_128451_("qualidadeDNA"));
        assertEquals("Irritator30", slot(2).m_41783_().m_128461_("codigoGenetico"));
        assertTrue(slot(0).m_41619_() && slot(1).m_41619_());
        assertIdleAndNothingDropped();
    }

    @Test
    void combinatorCapsQualityAndWaitsForSameSpeciesAndAnEmptyOutput() {
        // The two species differ, so after 400 ticks the output is still empty.
        open(DNACombinator.DNA_COMBINATOR.get(), drive("Irritator", 60), drive("Triceratops", 70));
        Play.tick(level, 400);
        assertTrue(slot(2).m_41619_());
        menu.m_7648_(player, 1);
        Play.insert(player, menu, drive("Irritator", 70));
        Play.tick(level, 400);
        // 60 + 70 = 130, capped at 100.
        assertEquals(100, slot(2).m_41783_().m_128451_("qualidadeDNA"));
        // The output still holds the first result, so these two drives wait. The code stays
        // "Irritator60", taken from the quality-60 drive, rather than becoming "Irritator1".
        Play.insert(player, menu, drive("Irritator", 1), drive("Irritator", 2));
        Play.tick(level, 400);
        assertEquals("Irritator60", slot(2).m_41783_().m_128461_("codigoGenetico"));
    }

    @Test
    void synthesizerMakesASpeciesSyringeFromACompleteDrive() {
        // Slots in order: a complete drive (quality 100), life soup, and an empty syringe; slot 3
        // is the output.
        open(Synthesizer.SYNTHESIZER.get(), drive("Stegosaurus", 100), stack(LIFE_SOUP), stack(EMPTY_SYRINGE));
        Play.tick(level, 100);
        assertTrue(Play.lit(level, pos));
        List<GuiGraphics.Blit> blits = Play.render();
        // At 100 of 200 ticks, the second image drawn is 19 tall and the third is 26 wide.
        assertEquals(List.of(19, 26), List.of(blits.get(1).height(), blits.get(2).width()));
        Play.tick(level, 100);
        // The syringe takes the drive's species, and the soup slot is left holding the vanilla
        // item the list names.
        assertEquals(List.of(DNA_SYRINGE.get(), "Stegosaurus", Items.f_42590_),
                List.of(slot(3).m_41720_(), slot(3).m_41783_().m_128461_("especie"), slot(1).m_41720_()));
        assertTrue(slot(2).m_41619_());
        assertIdleAndNothingDropped();
    }

    @Test
    void synthesizerWaitsForQuality100AndAnEmptyOutput() {
        // Quality 99 is one short of 100, so 200 ticks produce nothing.
        open(Synthesizer.SYNTHESIZER.get(), drive("Stegosaurus", 99), stack(LIFE_SOUP), stack(EMPTY_SYRINGE));
        Play.tick(level, 200);
        assertTrue(slot(3).m_41619_());
        menu.m_7648_(player, 0);
        Play.insert(player, menu, drive("Stegosaurus", 100));
        Play.tick(level, 200);
        menu.m_7648_(player, 1);
        Play.insert(player, menu, stack(LIFE_SOUP), stack(EMPTY_SYRINGE));
        // The first syringe still fills the output, so the new empty syringe in slot 2 is not
        // used.
        Play.tick(level, 200);
        assertFalse(slot(2).m_41619_());
    }

    @Test
    void replacingAMachineDropsItsContentsAndSavedContentsLoadBack() {
        for (Block block : List.of(DNAReader.DNA_READER.get(), DNACombinator.DNA_COMBINATOR.get(), Synthesizer.SYNTHESIZER.get())) {
            open(block, drive("Irritator", 5), stack(JURASSIC_TISSUE));
            Item held = slot(0).m_41720_();
            // The block entity's data is saved before the block is replaced, so that it can be
            // loaded into a new, empty machine.
            CompoundTag saved = level.m_7702_(pos).m_187482_();
            level.m_7731_(pos, Blocks.f_50069_.m_49966_(), 3);
            // The drops are exactly one stack: the drive held in slot 0.
            assertEquals(List.of(held), Play.drops(level, pos).stream().map(ItemStack::m_41720_).toList());
            open(block);
            // Loading the saved data into the newly opened machine brings the drive back into slot
            // 0.
            level.m_7702_(pos).m_142466_(saved);
            assertEquals(held, slot(0).m_41720_());
            pos = pos.m_7494_();
        }
    }

    private void open(Block block, ItemStack... stacks) {
        // With this value set on the player, the placed machine must face east, as the next line
        // checks.
        player.m_146922_(90);
        menu = Play.open(player, pos, block, stacks);
        assertEquals(Direction.EAST, level.m_8055_(pos).m_61143_(BlockStateProperties.f_61374_));
        assertFalse(Play.lit(level, pos));
        // The menu must be bound to the same block entity that sits at `pos`, not to a copy.
        assertSame(level.m_7702_(pos), ((MachineMenu<?>) menu).blockEntity);
    }

    private ItemStack slot(int index) {
        return menu.f_38839_.get(index).m_7993_();
    }

    private void assertIdleAndNothingDropped() {
        Play.tick(level, 1);
        assertFalse(Play.lit(level, pos));
        // Idle, the screen draws only one image, with no progress images on top of it.
        assertEquals(1, Play.render().size());
        assertTrue(Play.drops(level, pos).isEmpty());
    }

    private static ItemStack stack(Supplier<Item> item) {
        return new ItemStack(item.get());
    }

    private static ItemStack drive(String species, int quality) {
        return tagged(stack(FULL_DRIVE), species, quality);
    }

    private static ItemStack tagged(ItemStack drive, String species, int quality) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("especie", species);
        tag.m_128405_("qualidadeDNA", quality);
        // The code is the species followed by the quality, for example "Irritator30", so a result
        // shows which input drive it came from.
        tag.m_128359_("codigoGenetico", species + quality);
        drive.m_41751_(tag);
        return drive;
    }
}
