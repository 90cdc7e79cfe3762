// Stand-in for Minecraft's RecipeSerializer (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T extends Recipe<?>> {
    T m_6729_(ResourceLocation recipeId, JsonObject json);

    T m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer);

    void m_6178_(FriendlyByteBuf buffer, T recipe);
}
