/*
 * Runs the fossil cleaner end to end in a booted test world: it ticks the server level, reads the
 * client menu's synced data, and checks the screen's draws, particles, saving and block drops. A
 * third test checks the JEI category's layout. Each test boots afresh. The open helper passes its
 * stacks to Play.open for a cleaner at POS and returns the server menu, whose remote field holds
 * the client copy.
 */
package net.dalranix.primalworld;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import mezz.jei.library.PluginLoader;
import mezz.jei.library.RecipeLayout;
import net.dalranix.primalworld.block.ModBlocks;
import net.dalranix.primalworld.block.entity.FossilCleanerBlockEntity;
import net.dalranix.primalworld.blocksmachines.FossilCleaner;
import net.dalranix.primalworld.compat.FossilCleanerRecipeCategory;
import net.dalranix.primalworld.item.ModItems;
import net.dalranix.primalworld.recipe.FossilCleanRecipe;
import net.dalranix.primalworld.recipe.ModRecipes;
import net.dalranix.primalworld.screen.FossilCleanerMenu;
import net.dalranix.primalworld.screen.FossilCleanerScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModLauncher;
import org.junit.jupiter.api.Test;

class CleanerTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    @Test
    void cleaningBrushesAFossilBlockIntoAMesozoicFossil() {
        ModLauncher.Boot boot = ModLauncher.boot();
        Level level = boot.level();
        FossilCleanerMenu menu = open(boot, new ItemStack(ModBlocks.FOSSIL_BLOCK.get(), 2), new ItemStack(Items.f_271356_),
                new ItemStack(Items.f_42447_));

        // Half of a 100-tick run: after this the block is lit and the bucket in slot 1 has been
        // emptied into the tank.
        Play.tick(level, 50);
        assertTrue(Play.lit(level, POS));
        assertTrue(menu.f_38839_.get(1).m_7993_().m_150930_(Items.f_42446_));
        // From the client menu's data, on the screen at (125, 37): 1000 of 4000 mB fill 14 of the
        // gauge's 56 pixels, progress 50 of 100 fills 19 of the bar's 38.
        assertEquals(List.of(new GuiGraphics.Blit(FossilCleanerRecipeCategory.TEXTURE, 138, 92, 177, 49, 14, 14),
                new GuiGraphics.Blit(FossilCleanerRecipeCategory.TEXTURE, 195, 91, 177, 0, 19, 6)), Play.render().subList(1, 3));
        // Calls the state's block hook once with the client level while the block is lit, then
        // expects exactly 10 particles.
        BlockState state = level.m_8055_(POS);
        state.m_60734_().m_214162_(state, Minecraft.m_91087_().f_91073_, POS, level.f_46441_);
        assertEquals(10, Minecraft.m_91087_().f_91073_.particles.size());

        // Round trip: a fresh entity loaded from the saved tag must save an equal tag, so every
        // saved field is also read back.
        CompoundTag saved = ((FossilCleanerBlockEntity) level.m_7702_(POS)).m_187482_();
        FossilCleanerBlockEntity loaded = new FossilCleanerBlockEntity(POS, state);
        loaded.m_142466_(saved);
        assertEquals(saved, loaded.m_187482_());

        // The second half finishes the run: one of the two specimens is used up, the brush stays,
        // and 1000 - 250 leaves 750 mB in the tank.
        Play.tick(level, 50);
        assertEquals(1, menu.f_38839_.get(0).m_7993_().m_41613_());
        assertTrue(menu.f_38839_.get(3).m_7993_().m_150930_(Items.f_271356_));
        assertEquals(750, ((FossilCleanerMenu) menu.remote).getTankAmount());
        assertTrue(List.of(ModItems.MESOZOIC_FOSSIL_COMMON.get(), ModItems.MESOZOIC_FOSSIL_UNCOMMON.get(),
                ModItems.MESOZOIC_FOSSIL_RARE.get()).contains(menu.f_38839_.get(2).m_7993_().m_41720_()));

        // Specimen, empty bucket, output and brush.
        level.m_46961_(POS, false);
        // Breaking the block without drops from the block itself still yields all four stacks the
        // machine holds.
        assertEquals(4, Play.drops(level, POS).size());
    }

    @Test
    void cleanerWaitsForWaterAndAFreeOutputAndFillsOnlyWholeBuckets() {
        ModLauncher.Boot boot = ModLauncher.boot();
        FossilCleanerMenu menu = open(boot, new ItemStack(ModBlocks.CALCITE_FOSSIL.get(), 2), new ItemStack(Items.f_271356_));
        FossilCleanerMenu client = (FossilCleanerMenu) menu.remote;
        // With the tank empty, one tick is enough to show that the machine does not start.
        Play.tick(boot.level(), 1);
        assertFalse(client.isCrafting());

        // Four buckets, each given a tick to drain, fill the tank to its 4000 mB.
        for (int bucket = 0; bucket < 4; bucket++) {
            menu.f_38839_.get(1).m_5852_(new ItemStack(Items.f_42447_));
            Play.tick(boot.level(), 1);
        }
        Play.tick(boot.level(), 96);
        // One run drained 250 of the 4000 mB: a fifth bucket does not fit and stays full, and
        // with its output taken the machine leaves the second specimen.
        menu.f_38839_.get(1).m_5852_(new ItemStack(Items.f_42447_));
        Play.tick(boot.level(), 1);
        // 3750 + 1000 would exceed 4000, so the bucket is refused whole rather than poured in
        // part.
        assertEquals(3750, client.getTankAmount());
        assertTrue(menu.f_38839_.get(1).m_7993_().m_150930_(Items.f_42447_));
        assertEquals(1, menu.f_38839_.get(0).m_7993_().m_41613_());
        assertFalse(client.isCrafting());
    }

    @Test
    void jeiPluginShowsTheFossilCleaningRecipes() {
        ModLauncher.boot();
        PluginLoader jei = PluginLoader.LOADED;
        var category = (FossilCleanerRecipeCategory) jei.categories.stream()
                .filter(FossilCleanerRecipeCategory.class::isInstance).findFirst().orElseThrow();
        // The 176 by 85 background; the click area must match the screen's 38 by 6 bar at (70,
        // 54), so the two stay in step.
        assertEquals(new PluginLoader.DrawableTexture(FossilCleanerRecipeCategory.TEXTURE, 0, 0, 176, 85), category.getBackground());
        ItemStack icon = (ItemStack) ((PluginLoader.DrawableIngredient<?>) category.getIcon()).ingredient();
        assertTrue(icon.m_150930_(FossilCleaner.FOSSIL_CLEANER.get().m_5456_()));
        assertEquals(new PluginLoader.ClickArea(FossilCleanerScreen.class, 70, 54, 38, 6, List.of(category.getRecipeType())),
                jei.clickAreas.get(0));

        List<Object> recipes = jei.recipes.get(category.getRecipeType());
        assertEquals(Minecraft.m_91087_().f_91073_.m_7465_().m_44013_(ModRecipes.FOSSIL_CLEAN_RECIPE_TYPE.get()), recipes);
        FossilCleanRecipe recipe = (FossilCleanRecipe) recipes.get(0);
        RecipeLayout layout = new RecipeLayout();
        category.setRecipe(layout, recipe, null);
        // Specimen, brush, water gauge, then the three possible outputs in a row at y 61, 18
        // pixels apart.
        assertEquals(List.of("80,35", "80,13", "13,13", "62,61", "80,61", "98,61"),
                layout.slots.stream().map(slot -> slot.x + "," + slot.y).toList());
        assertEquals(List.of(recipe.getInput(), recipe.getBrush(), recipe.getFluid(), recipe.getOutputs()[0].item,
                recipe.getOutputs()[1].item, recipe.getOutputs()[2].item), layout.slots.stream().map(slot -> slot.ingredients.get(0)).toList());
        RecipeLayout.Slot gauge = layout.slots.get(2);
        // The gauge holds 250 mB, the water one run uses, so a full gauge stands for one recipe.
        assertEquals(List.of(14, 56, 250L), List.of(gauge.width, gauge.height, gauge.fluidCapacity));
    }

    private static FossilCleanerMenu open(ModLauncher.Boot boot, ItemStack... stacks) {
        return (FossilCleanerMenu) Play.open(boot.player(), POS, FossilCleaner.FOSSIL_CLEANER.get(), stacks);
    }
}
