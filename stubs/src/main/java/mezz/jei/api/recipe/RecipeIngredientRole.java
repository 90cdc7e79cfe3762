// Stand-in for JEI's RecipeIngredientRole (plugin host, not rebuilt): records what the plugin registers.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole {
    INPUT,
    OUTPUT
}
