/*
 * Builds InfuserRecipe objects from a JSON recipe and copies them across the network through a
 * FriendlyByteBuf. The JSON reader takes "syringe" and "egg" ingredients, a "species" string and a
 * "result" item id. The buffer reader and the buffer writer carry the same four values in one
 * fixed order: syringe, species, egg, result.
 */
package net.dalranix.primalworld.recipe;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.ForgeRegistries;

public class InfuserSerializer implements RecipeSerializer<InfuserRecipe> {

    @Override
    public InfuserRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
        Ingredient syringeIngredient = Ingredient.m_43917_(GsonHelper.m_13930_(json, "syringe"));
        String requiredSpecies = GsonHelper.m_13906_(json, "species");
        Ingredient eggIngredient = Ingredient.m_43917_(GsonHelper.m_13930_(json, "egg"));
        // The result is a bare item id string looked up in the Forge item registry and wrapped in
        // a new ItemStack of one item, so the JSON cannot give a count or other stack data.
        ItemStack result = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(GsonHelper.m_13906_(json, "result"))));

        return new InfuserRecipe(recipeId, syringeIngredient, requiredSpecies, eggIngredient, result);
    }

    @Override
    public InfuserRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
        // Reads must follow exactly the order m_6178_ writes; swapping any two would misread the
        // buffer from that point on.
        Ingredient syringeIngredient = Ingredient.m_43940_(buffer);
        String requiredSpecies = buffer.m_130277_();
        Ingredient eggIngredient = Ingredient.m_43940_(buffer);
        ItemStack result = buffer.m_130267_();

        return new InfuserRecipe(recipeId, syringeIngredient, requiredSpecies, eggIngredient, result);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, InfuserRecipe recipe) {
        recipe.getSyringeIngredient().m_43923_(buffer);
        buffer.m_130070_(recipe.getRequiredSpecies());
        recipe.getEggIngredient().m_43923_(buffer);
        buffer.m_130055_(recipe.getResult());
    }
}
