/*
 * Connects the mod to JEI. It registers the fossil cleaner category and loads every fossil
 * cleaning recipe from the client's recipe manager into it. It also makes a strip of
 * FossilCleanerScreen clickable to open that category.
 */
package net.dalranix.primalworld.compat;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeManager;
import net.dalranix.primalworld.recipe.FossilCleanRecipe;
import net.dalranix.primalworld.recipe.ModRecipes;
import net.dalranix.primalworld.screen.FossilCleanerScreen;

@JeiPlugin
public class JEIPrimalPlugin implements IModPlugin {
    @Override
    public ResourceLocation getPluginUid() {
        return new ResourceLocation("primalworld", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new FossilCleanerRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Recipes come from the client world's recipe manager, so f_91073_ must be set when JEI
        // calls this; if it is null the call throws.
        RecipeManager recipeManager = Minecraft.m_91087_().f_91073_.m_7465_();
        // The game recipe type from ModRecipes selects the recipes, while the JEI RecipeType from
        // the category decides where they appear.
        List<FossilCleanRecipe> fossilCleanRecipes = recipeManager.m_44013_(ModRecipes.FOSSIL_CLEAN_RECIPE_TYPE.get());
        registration.addRecipes(FossilCleanerRecipeCategory.FOSSIL_CLEAN_RECIPE_TYPE, fossilCleanRecipes);
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        // Clicking the 38 by 6 region at offset (70, 54) of the FossilCleanerScreen GUI opens the
        // fossil cleaner category.
        registration.addRecipeClickArea(FossilCleanerScreen.class, 70, 54, 38, 6,
                FossilCleanerRecipeCategory.FOSSIL_CLEAN_RECIPE_TYPE);
    }
}
