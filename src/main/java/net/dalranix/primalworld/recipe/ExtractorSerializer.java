/*
 * Converts extractor recipes between JSON, network buffers and ExtractorRecipe objects. It keeps a
 * shared INSTANCE and a ResourceLocation with namespace "primalworld" and path "extractor".
 */
package net.dalranix.primalworld.recipe;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;

import org.jetbrains.annotations.Nullable;

public class ExtractorSerializer implements RecipeSerializer<ExtractorRecipe> {
    public static final ExtractorSerializer INSTANCE = new ExtractorSerializer();
    public static final ResourceLocation ID = new ResourceLocation("primalworld", "extractor");

    @Override
    public ExtractorRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
        Ingredient input = Ingredient.m_43917_(GsonHelper.m_13930_(json, "ingredient"));
        // The JSON needs an "ingredient" object, a "result" item and a "count" integer. No
        // fallback value is given for any of them, and the count becomes the size of the result
        // stack.
        ItemStack result = new ItemStack(GsonHelper.m_13909_(json, "result"), GsonHelper.m_13927_(json, "count"));
        return new ExtractorRecipe(recipeId, input, result);
    }

    @Nullable
    @Override
    public ExtractorRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
        // The read order, ingredient then result stack, mirrors m_6178_. Changing either side
        // alone would desynchronize the buffer.
        Ingredient input = Ingredient.m_43940_(buffer);
        ItemStack result = buffer.m_130267_();
        return new ExtractorRecipe(recipeId, input, result);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, ExtractorRecipe recipe) {
        recipe.getInput().m_43923_(buffer);
        buffer.m_130055_(recipe.getResult());
    }
}
