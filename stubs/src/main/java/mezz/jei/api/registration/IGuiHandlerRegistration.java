// Stand-in for JEI's IGuiHandlerRegistration (plugin host, not rebuilt): records what the plugin registers.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.RecipeType;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public interface IGuiHandlerRegistration {
    <T extends AbstractContainerScreen<?>> void addRecipeClickArea(Class<? extends T> containerScreenClass, int xPos, int yPos,
                                                                   int width, int height, RecipeType<?>... recipeTypes);
}
