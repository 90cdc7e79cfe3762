/*
 * A two-slot recipe: slot 0 must fit input1, slot 1 must fit input2, and at least one of the two
 * stacks must also pass a brush check. The output comes from the fixed result and ignores the
 * container. The serializer and the type are looked up in ModRecipes.
 */
package net.dalranix.primalworld.recipe;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class PaleoTableRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final Ingredient input1;
    private final Ingredient input2;
    private final ItemStack result;

    public PaleoTableRecipe(ResourceLocation id, Ingredient input1, Ingredient input2, ItemStack result) {
        this.id = id;
        this.input1 = input1;
        this.input2 = input2;
        this.result = result;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        ItemStack stack1 = container.m_8020_(0);
        ItemStack stack2 = container.m_8020_(1);

        // Both ingredient tests must pass; if either slot fails, the brush checks are never
        // reached.
        if (!input1.test(stack1) || !input2.test(stack2)) return false;

        // A stack passes when its item's m_5524_ string contains "brush" and its m_41768_ is true.
        // Example: slot 0 fits input1 with such a brush, so the match succeeds here without
        // checking slot 1. If neither slot holds a passing stack, the result is false even though
        // both ingredients fit.
        if (stack1.m_41720_().m_5524_().contains("brush") && stack1.m_41768_()) return true;
        if (stack2.m_41720_().m_5524_().contains("brush") && stack2.m_41768_()) return true;

        return false;
    }


    private boolean isInvalidBrush(ItemStack stack) {
        return stack.m_41720_().m_5524_().contains("brush") && !stack.m_41768_();
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess access) {
        return result.m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access) {
        return result.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipes.PALEO_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return ModRecipes.PALEO_RECIPE_TYPE.get();
    }

    /**
     * Builds a new list on each call; PaleoRecipeSerializer writes the ingredients by these
     * indices.
     */
    @Override
    public NonNullList<Ingredient> m_7527_() {
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        ingredients.add(input1);
        ingredients.add(input2);
        return ingredients;
    }

    @Override
    public boolean m_5598_() {
        return true;
    }
}
