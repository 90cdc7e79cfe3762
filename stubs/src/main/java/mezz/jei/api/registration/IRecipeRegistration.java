// Stand-in for JEI's IRecipeRegistration (plugin host, not rebuilt): records what the plugin registers.
package mezz.jei.api.registration;

import java.util.List;

import mezz.jei.api.recipe.RecipeType;

public interface IRecipeRegistration {
    <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes);
}
