/*
 * Describes how JEI shows a fossil cleaning recipe. It uses a 176 by 85 slice of the fossil
 * cleaner GUI texture as background and the fossil cleaner block item as icon. Slots are laid over
 * the background for the item input, the brush, a fluid gauge and up to three outputs.
 * FOSSIL_CLEAN_RECIPE_TYPE is the key JEIPrimalPlugin uses to attach recipes and the screen click
 * area to this category.
 */
package net.dalranix.primalworld.compat;

import java.util.Collections;
import java.util.List;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.forge.ForgeTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.dalranix.primalworld.blocksmachines.FossilCleaner;
import net.dalranix.primalworld.recipe.FossilCleanRecipe;

import org.jetbrains.annotations.Nullable;

public class FossilCleanerRecipeCategory implements IRecipeCategory<FossilCleanRecipe> {
    public static final ResourceLocation UID = new ResourceLocation("primalworld", "fossil_cleaner");
    public static final ResourceLocation TEXTURE = new ResourceLocation("primalworld", "textures/gui/fossil_cleaner.png");

    /**
     * Shares UID with the category, so recipes added under this type land in this category.
     */
    public static final RecipeType<FossilCleanRecipe> FOSSIL_CLEAN_RECIPE_TYPE = new RecipeType<>(UID, FossilCleanRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public FossilCleanerRecipeCategory(IGuiHelper helper) {
        // Background is the top-left 176 by 85 pixels of TEXTURE, and every slot coordinate below
        // is relative to that region.
        this.background = helper.createDrawable(TEXTURE, 0, 0, 176, 85);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(FossilCleaner.FOSSIL_CLEANER.get()));
    }

    @Override
    public RecipeType<FossilCleanRecipe> getRecipeType() {
        return FOSSIL_CLEAN_RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237113_("Limpador de Fósseis");
    }

    @Override
    public IDrawable getBackground() {
        return this.background;
    }

    @Nullable
    @Override
    public IDrawable getIcon() {
        return this.icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, FossilCleanRecipe recipe, IFocusGroup focusGroup) {
        // Item input sits at (80, 35) and the brush at (80, 13); both take ingredients, so every
        // item an ingredient accepts is shown there.
        builder.addSlot(RecipeIngredientRole.INPUT, 80, 35).addIngredients(recipe.getInput());
        builder.addSlot(RecipeIngredientRole.INPUT, 80, 13).addIngredients(recipe.getBrush());
        // Fluid slot at (13, 13) uses the recipe's own fluid amount as gauge capacity, so the 14
        // by 56 gauge is drawn full for every recipe, and false hides the capacity overlay.
        builder.addSlot(RecipeIngredientRole.INPUT, 13, 13)
                .addIngredient(ForgeTypes.FLUID_STACK, recipe.getFluid())
                .setFluidRenderer(recipe.getFluid().getAmount(), false, 14, 56);
        // Outputs fill row 61 left to right at x 62, 80 and 98, and only the item field of each is
        // shown. An empty array adds no output slots, and a fourth or later output is never shown.
        if (recipe.getOutputs().length >= 1) {
            builder.addSlot(RecipeIngredientRole.OUTPUT, 62, 61).addItemStack(recipe.getOutputs()[0].item);
        }
        if (recipe.getOutputs().length >= 2) {
            builder.addSlot(RecipeIngredientRole.OUTPUT, 80, 61).addItemStack(recipe.getOutputs()[1].item);
        }
        if (recipe.getOutputs().length >= 3) {
            builder.addSlot(RecipeIngredientRole.OUTPUT, 98, 61).addItemStack(recipe.getOutputs()[2].item);
        }
    }

    @Override
    public List<Component> getTooltipStrings(FossilCleanRecipe recipe, IRecipeSlotsView view, double mouseX, double mouseY) {
        // No extra tooltips are given for any recipe or mouse position.
        return Collections.emptyList();
    }
}
