/*
 * Reads egg machine recipes from JSON and moves them across the network. The buffer read and write
 * must keep the same field order: egg, powder, mold, result stack, then processing time as an int.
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

public class EggMachineSerializer implements RecipeSerializer<EggMachineRecipe> {

    @Override
    public EggMachineRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
        // "egg", "powder" and "mold" are each read as a JSON object and turned into an Ingredient.
        Ingredient egg = Ingredient.m_43917_(GsonHelper.m_13930_(json, "egg"));
        Ingredient powder = Ingredient.m_43917_(GsonHelper.m_13930_(json, "powder"));
        Ingredient mold = Ingredient.m_43917_(GsonHelper.m_13930_(json, "mold"));
        // The result is given as an item id string resolved through the Forge item registry. The
        // stack is built with the single-argument constructor, so the JSON offers no way to set a
        // count.
        ItemStack result = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(GsonHelper.m_13906_(json, "result"))));
        // "processing_time" is optional and falls back to 400 when the key is absent.
        int processingTime = GsonHelper.m_13824_(json, "processing_time", 400);
        return new EggMachineRecipe(recipeId, egg, powder, mold, result, processingTime);
    }

    @Override
    public EggMachineRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
        // Reads must mirror m_6178_ exactly. Swapping any two lines would shift every later field
        // and misread the recipe.
        Ingredient egg = Ingredient.m_43940_(buffer);
        Ingredient powder = Ingredient.m_43940_(buffer);
        Ingredient mold = Ingredient.m_43940_(buffer);
        ItemStack result = buffer.m_130267_();
        int processingTime = buffer.readInt();
        return new EggMachineRecipe(recipeId, egg, powder, mold, result, processingTime);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, EggMachineRecipe recipe) {
        recipe.getEgg().m_43923_(buffer);
        recipe.getPowder().m_43923_(buffer);
        recipe.getMold().m_43923_(buffer);
        buffer.m_130055_(recipe.getResult());
        // The processing time is written last as a plain int, matching the readInt at the end of
        // m_8005_.
        buffer.writeInt(recipe.getProcessingTime());
    }
}
