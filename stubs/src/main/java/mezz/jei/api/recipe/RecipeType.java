// Stand-in for JEI's RecipeType (plugin host, not rebuilt): records what the plugin registers.
package mezz.jei.api.recipe;

import net.minecraft.resources.ResourceLocation;

public final class RecipeType<T> {
    /**
     * The uid and class are dropped, unlike JEI, which keeps them for getUid and getRecipeClass.
     */
    public RecipeType(ResourceLocation uid, Class<? extends T> recipeClass) {
    }
}
