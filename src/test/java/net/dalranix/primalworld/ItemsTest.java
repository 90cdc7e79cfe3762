/*
 * Checks item behaviour: DNA tooltips and glint, mesozoic fossil names and colours, food values,
 * creative tab contents, the fossil lucky enchantment, and the record's sound. `tooltip` builds a
 * stack with a given tag, which may be null, and returns the text of each tooltip line. `dna`
 * makes that tag with a fixed species, while `assertNamed` and `assertTab` check a name with its
 * colour, and a tab's icon, size, first item and last item.
 */
package net.dalranix.primalworld;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import net.dalranix.primalworld.block.ModBlocks;
import net.dalranix.primalworld.enchantment.FossilLuckyEnchantment;
import net.dalranix.primalworld.item.ModItems;
import net.dalranix.primalworld.item.PrimalFoodTab;
import net.dalranix.primalworld.item.PrimalFossilsTab;
import net.dalranix.primalworld.item.PrimalItemsTab;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.Tags;
import net.minecraftforge.fml.ModLauncher;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class ItemsTest {
    @Test
    void tooltipsListTheStoredDnaInWordsAndColoursWithoutGlint() {
        Level level = ModLauncher.boot().level();
        Item drive = ModItems.FULL_DRIVE.get();
        Item syringe = ModItems.DNA_SYRINGE.get();
        // Quality colours change at 50 and at 70: 49 shows red, 50 and 69 gold, and 70 green. Each
        // letter of the code has its own colour.
        assertEquals(List.of("Species: §aStegouros", "DNA Quality: §c49%", "Genetic Code: §5A§6T§fC§3G§7N"),
                tooltip(level, drive, dna(49, "ATCGN")));
        assertEquals("DNA Quality: §650%", tooltip(level, drive, dna(50, "")).get(1));
        assertEquals("DNA Quality: §669%", tooltip(level, drive, dna(69, "")).get(1));
        assertEquals("DNA Quality: §a70%", tooltip(level, drive, dna(70, "")).get(1));
        // A syringe lists only the species, even when its tag also holds a quality and a code.
        assertEquals(List.of("Species: §aStegouros"), tooltip(level, syringe, dna(70, "A")));
        // An empty tag, or no tag at all, gives no lines for either item.
        assertEquals(List.of(), tooltip(level, syringe, new CompoundTag()));
        assertEquals(List.of(), tooltip(level, drive, null));
        assertEquals(List.of(), tooltip(level, syringe, null));

        CompoundTag enchanted = dna(70, "A");
        enchanted.m_128365_("Enchantments", new CompoundTag());
        ItemStack stack = new ItemStack(drive);
        stack.m_41751_(enchanted);
        // Even with an Enchantments entry in the tag, both items give false here, matching the
        // "without glint" in the test name.
        assertFalse(drive.m_5812_(stack));
        assertFalse(syringe.m_5812_(stack));
    }

    @Test
    void mesozoicFossilsAreNamedInTheirRarityColour() {
        ModLauncher.boot();
        // Each rarity gets its own colour: yellow for common, green for uncommon and cyan for
        // rare.
        assertNamed(ModItems.MESOZOIC_FOSSIL_COMMON, "Common Mesozoic Fossil", 0xFFFF00);
        assertNamed(ModItems.MESOZOIC_FOSSIL_UNCOMMON, "Uncommon Mesozoic Fossil", 0x00FF00);
        assertNamed(ModItems.MESOZOIC_FOSSIL_RARE, "Rare Mesozoic Fossil", 0x00FFFF);
    }

    @Test
    void pirarucuRestoresTwoHungerRawAndEightCooked() {
        ModLauncher.boot();
        assertEquals(2, ModItems.PIRARUCU.get().m_41473_().m_38744_());
        assertEquals(8, ModItems.COOKED_PIRARUCU.get().m_41473_().m_38744_());
    }

    @Test
    void creativeTabsListTheirItemsInOrderUnderTheirIcons() {
        ModLauncher.boot();
        // Arguments: the tab, its icon item, the number of items, then the first and last items
        // listed.
        assertTab(PrimalItemsTab.PRIMAL_TAB.get(), ModItems.EMPTY_SYRINGE.get(), 28, ModItems.DRIVE.get(), ModItems.ECHOES_RECORD.get());
        assertTab(PrimalFossilsTab.PRIMAL_TAB.get(), ModItems.JURASSIC_RARE.get(), 22,
                ModBlocks.AMBER_ORE.get().m_5456_(), ModBlocks.IRRITATOR_EGG.get().m_5456_());
        assertTab(PrimalFoodTab.PRIMAL_TAB.get(), ModItems.PIRARUCU.get(), 3, ModItems.PIRARUCU.get(), ModItems.PIRARUCU_EGG.get());
        // Cooked pirarucu is second in the food tab, between the raw fish and the egg.
        assertSame(ModItems.COOKED_PIRARUCU.get(), PrimalFoodTab.PRIMAL_TAB.get().getDisplayItems().get(1).m_41720_());
    }

    @Test
    void fossilLuckyGoesOnToolsAndDiggersWithItsLevelsAndCosts() {
        ModLauncher.boot();
        Enchantment lucky = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("primalworld", "fossil_lucky"));
        assertTrue(lucky instanceof FossilLuckyEnchantment);
        assertEquals(3, lucky.m_6586_());
        // For levels 1 to 3, one cost rises 10, 15, 20 and the other 25, 30, 35, each by 5 per
        // level.
        assertEquals(List.of(10, 15, 20), IntStream.rangeClosed(1, 3).map(lucky::m_6183_).boxed().toList());
        assertEquals(List.of(25, 30, 35), IntStream.rangeClosed(1, 3).map(lucky::m_6175_).boxed().toList());

        ItemStack brush = new ItemStack(Items.f_271356_);
        assertFalse(lucky.m_6081_(brush));
        // Adding the brush to the tools tag makes it eligible. Removing it afterwards restores the
        // tag for everything that follows.
        Tags.Items.TOOLS.entries.add(Items.f_271356_);
        assertTrue(lucky.m_6081_(brush));
        Tags.Items.TOOLS.entries.remove(Items.f_271356_);
        // Any digger item qualifies, with no tag needed.
        assertTrue(lucky.m_6081_(new ItemStack(new DiggerItem(1, -2.8F, null, null, new Item.Properties()))));
    }

    @Test
    void echoesRecordPlaysTheRegisteredEchoesSound() {
        ModLauncher.boot();
        assertSame(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("primalworld", "echoes")),
                ((RecordItem) ModItems.ECHOES_RECORD.get()).m_43051_());
    }

    private static CompoundTag dna(int quality, String code) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("especie", "Stegouros");
        tag.m_128405_("qualidadeDNA", quality);
        tag.m_128359_("codigoGenetico", code);
        return tag;
    }

    private static List<String> tooltip(Level level, Item item, CompoundTag tag) {
        ItemStack stack = new ItemStack(item);
        stack.m_41751_(tag);
        List<Component> lines = new ArrayList<>();
        item.m_7373_(stack, level, lines, null);
        return lines.stream().map(Component::getString).toList();
    }

    private static void assertNamed(RegistryObject<Item> fossil, String name, int colour) {
        Component component = fossil.get().m_7626_(new ItemStack(fossil.get()));
        assertEquals(name, component.getString());
        assertEquals(colour, component.m_7383_().m_131135_().m_131265_());
    }

    private static void assertTab(CreativeModeTab tab, Item icon, int size, Item first, Item last) {
        // The tab's contents must be built before they can be read.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters());
        List<ItemStack> items = tab.getDisplayItems();
        assertSame(icon, tab.getIconItem().m_41720_());
        assertEquals(size, items.size());
        assertSame(first, items.get(0).m_41720_());
        assertSame(last, items.get(size - 1).m_41720_());
    }
}
