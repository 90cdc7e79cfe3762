/*
 * Reads PaleoTableRecipe from the JSON fields "input1", "input2" and a "result" object. It carries
 * the recipe over the network as two ingredients followed by the result stack.
 */
package net.dalranix.primalworld.recipe;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;

public class PaleoRecipeSerializer implements RecipeSerializer<PaleoTableRecipe> {
    @Override
    public PaleoTableRecipe m_6729_(ResourceLocation id, JsonObject json) {
        Ingredient input1 = Ingredient.m_43917_(GsonHelper.m_13930_(json, "input1"));
        Ingredient input2 = Ingredient.m_43917_(GsonHelper.m_13930_(json, "input2"));
        // Here the result is a JSON object parsed by ShapedRecipe's helper, not a bare item id
        // string as in the infuser serializer.
        ItemStack result = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "result"));

        return new PaleoTableRecipe(id, input1, input2, result);
    }

    @Override
    public PaleoTableRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
        Ingredient input1 = Ingredient.m_43940_(buf);
        Ingredient input2 = Ingredient.m_43940_(buf);
        ItemStack result = buf.m_130267_();

        return new PaleoTableRecipe(id, input1, input2, result);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buf, PaleoTableRecipe recipe) {
        // Relies on PaleoTableRecipe.m_7527_ putting input1 at index 0 and input2 at index 1,
        // which matches the read order in m_8005_.
        recipe.m_7527_().get(0).m_43923_(buf);
        recipe.m_7527_().get(1).m_43923_(buf);
        // PaleoTableRecipe's m_8043_ never reads its argument, so the null still yields the stored
        // result.
        buf.m_130055_(recipe.m_8043_(null));
    }
}
