// Stand-in for Minecraft's ShapedRecipe (host program, not rebuilt): only the JSON stack reader the mod calls.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;

public class ShapedRecipe {
    public static ItemStack m_151274_(JsonObject json) {
        int count = GsonHelper.m_13824_(json, "count", 1);
        if (count < 1) {
            throw new JsonSyntaxException("Invalid output count: " + count);
        }
        // Forge's reader also applies an nbt entry; this stub ignores it.
        return new ItemStack(GsonHelper.m_13909_(json, "item"), count);
    }
}
