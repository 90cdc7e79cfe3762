/*
 * Drives the paleo table through its menu as a player would: Play.open places the table at TABLE,
 * uses it and returns the server menu, then the tests write slot 0 and slot 1 directly and read
 * slot 2 as the result. A fossil in slot 0 with a damaged brush stack in slot 1 yields a period
 * item, while an undamaged brush or the reversed order yields nothing and sets isInvalidBrush.
 * Taking the result consumes one of each input and raises level event 1044 at TABLE. Closing the
 * menu hands the inputs back, and removing the block makes the menu invalid.
 */
package net.dalranix.primalworld;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.dalranix.primalworld.blocksmachines.PaleoTable;
import net.dalranix.primalworld.item.ModItems;
import net.dalranix.primalworld.screen.PaleoTableMenu;
import net.dalranix.primalworld.screen.PaleoTableScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLauncher;
import org.junit.jupiter.api.Test;

class PaleoTest {
    /**
     * Every test opens its table here, and tableEventRaised looks for events only at this
     * position, so the two must stay the same.
     */
    private static final BlockPos TABLE = new BlockPos(1, 0, 1);

    private static PaleoTableMenu open(ServerPlayer player) {
        // The cast holds only if using the placed block opens a PaleoTableMenu; with no stacks
        // passed, Play.open puts nothing into the slots.
        return (PaleoTableMenu) Play.open(player, TABLE, PaleoTable.PALEO_TABLE.get());
    }

    /**
     * Sets a Damage value in the tag. The tests treat a fresh stack with no tag as an invalid
     * brush and damage 1 or 3 as usable.
     */
    private static ItemStack brush(int damage) {
        ItemStack brush = new ItemStack(Items.f_271356_);
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("Damage", damage);
        brush.m_41751_(tag);
        return brush;
    }

    /**
     * Writes straight into slots 0 and 1, bypassing what the slots accept, so a test can put the
     * inputs in the wrong order; each write is expected to refresh slot 2 before the next assert.
     */
    private static void put(PaleoTableMenu menu, ItemStack first, ItemStack second) {
        menu.f_38839_.get(0).m_5852_(first);
        menu.f_38839_.get(1).m_5852_(second);
    }

    /**
     * Adds up the counts of every matching inventory stack, so split stacks are summed: 2 in one
     * slot and 1 in another give 3.
     */
    private static int held(ServerPlayer player, Item item) {
        int count = 0;
        for (int i = 0; i < player.f_36093_.m_6643_(); i++) {
            count += player.f_36093_.m_8020_(i).m_150930_(item) ? player.f_36093_.m_8020_(i).m_41613_() : 0;
        }
        return count;
    }

    private static boolean tableEventRaised(Level level) {
        // Only an event with id 1044 recorded at TABLE counts; the same id at another position
        // does not.
        return level.levelEvents.stream().anyMatch(event -> event.eventId() == 1044 && event.pos().equals(TABLE));
    }

    @Test
    void usedBrushCleansAFossilIntoItsPeriodFossil() {
        ModLauncher.Boot boot = ModLauncher.boot();
        PaleoTableMenu menu = open(boot.player());
        // The server menu links to a separate client copy, which must also be valid for the
        // player, and opening must have made the table screen the current one.
        PaleoTableMenu clientMenu = (PaleoTableMenu) menu.remote;
        assertNotSame(menu, clientMenu);
        assertTrue(clientMenu.m_6875_(boot.player()));
        assertInstanceOf(PaleoTableScreen.class, Minecraft.m_91087_().f_91080_);

        // Two fossils and a brush with damage 3 produce the period item in slot 2.
        put(menu, new ItemStack(ModItems.MESOZOIC_FOSSIL_COMMON.get(), 2), brush(3));
        Slot result = menu.f_38839_.get(2);
        assertTrue(result.m_7993_().m_150930_(ModItems.CRETACEOUS_COMMON.get()));
        assertFalse(menu.isInvalidBrush());

        ItemStack taken = result.m_7993_();
        // The result slot is emptied before the taken stack is handed back with the player, as
        // when the result is picked up. Afterwards one fossil remains (2 minus 1) and the brush
        // slot is empty.
        result.m_5852_(ItemStack.f_41583_);
        result.m_142406_(boot.player(), taken);
        assertEquals(1, menu.f_38839_.get(0).m_7993_().m_41613_());
        assertTrue(menu.f_38839_.get(1).m_7993_().m_41619_());
        assertTrue(tableEventRaised(boot.level()));
    }

    // The screen draws the flag of the client menu, whose slots follow the server's each tick.
    private static boolean iconDrawn(Level level) {
        Play.tick(level, 1);
        // Any blit measuring 28 by 21 counts as the flag, so no other element of the screen may
        // share that size.
        return Play.render().stream().anyMatch(blit -> blit.width() == 28 && blit.height() == 21);
    }

    @Test
    void newBrushOrUnknownPairShowsNothingAndFlagsTheBrush() {
        ModLauncher.Boot boot = ModLauncher.boot();
        PaleoTableMenu menu = open(boot.player());
        ItemStack fossil = new ItemStack(ModItems.MESOZOIC_FOSSIL_RARE.get());
        Slot result = menu.f_38839_.get(2);

        // A fresh stack has no Damage tag and counts as an invalid brush, so no result appears and
        // the flag is drawn.
        put(menu, fossil.m_41777_(), new ItemStack(Items.f_271356_));
        assertTrue(result.m_7993_().m_41619_());
        assertTrue(menu.isInvalidBrush());
        assertTrue(iconDrawn(boot.level()));

        // Swapping the inputs also gives no result and keeps the flag, even with a usable brush.
        put(menu, brush(1), fossil.m_41777_());
        assertTrue(result.m_7993_().m_41619_());
        assertTrue(menu.isInvalidBrush());

        put(menu, fossil.m_41777_(), brush(1));
        assertTrue(result.m_7993_().m_150930_(ModItems.TRIASSIC_RARE.get()));
        // Emptying only the fossil slot clears both the result and the flag, so after the next
        // tick the icon is no longer drawn.
        menu.f_38839_.get(0).m_5852_(ItemStack.f_41583_);
        assertTrue(result.m_7993_().m_41619_());
        assertFalse(menu.isInvalidBrush());
        assertFalse(iconDrawn(boot.level()));
    }

    @Test
    void shiftClickTakesTheResultAndClosingGivesTheInputsBack() {
        ModLauncher.Boot boot = ModLauncher.boot();
        ServerPlayer player = boot.player();
        PaleoTableMenu menu = open(player);
        put(menu, new ItemStack(ModItems.MESOZOIC_FOSSIL_UNCOMMON.get(), 3), brush(1));

        menu.m_7648_(player, 2);
        assertEquals(1, held(player, ModItems.JURASSIC_COMMON.get()));
        assertEquals(2, menu.f_38839_.get(0).m_7993_().m_41613_());
        assertTrue(tableEventRaised(boot.level()));

        menu.f_38839_.get(1).m_5852_(brush(1));
        menu.m_6877_(player);
        assertEquals(2, held(player, ModItems.MESOZOIC_FOSSIL_UNCOMMON.get()));
        assertEquals(1, held(player, Items.f_271356_));

        assertTrue(menu.m_6875_(player));
        boot.level().m_7471_(TABLE, false);
        assertFalse(menu.m_6875_(player));
    }
}
