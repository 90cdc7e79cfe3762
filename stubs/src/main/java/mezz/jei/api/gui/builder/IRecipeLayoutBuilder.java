// Stand-in for JEI's IRecipeLayoutBuilder (plugin host, not rebuilt): records what the plugin registers.
package mezz.jei.api.gui.builder;

import mezz.jei.api.recipe.RecipeIngredientRole;

public interface IRecipeLayoutBuilder {
    IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y);
}
