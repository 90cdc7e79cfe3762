// Stand-in for JEI's plugin loader (plugin host, not rebuilt): records what the plugins register.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.ResourceLocation;

/**
 * Unlike JEI, which gives each plugin stage its own registration object, this one object takes
 * every registration and is its own helpers. It only keeps the categories, the recipes grouped by
 * type and the click areas in memory, and it turns drawables into records of their arguments.
 */
public class PluginLoader implements IRecipeCategoryRegistration, IRecipeRegistration, IGuiHandlerRegistration, IJeiHelpers, IGuiHelper {
    public record DrawableTexture(ResourceLocation texture, int u, int v, int width, int height) implements IDrawable {
    }

    public record DrawableIngredient<V>(IIngredientType<V> type, V ingredient) implements IDrawable {
    }

    public record ClickArea(Class<?> screenClass, int x, int y, int width, int height, List<RecipeType<?>> recipeTypes) {
    }

    // What every plugin run so far has registered.
    public static final PluginLoader LOADED = new PluginLoader();

    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final List<ClickArea> clickAreas = new ArrayList<>();

    /**
     * Calls only three plugin stages, in this order; JEI runs more, such as ingredient and
     * catalyst registration.
     */
    public void load(IModPlugin plugin) {
        plugin.registerCategories(this);
        plugin.registerRecipes(this);
        plugin.registerGuiHandlers(this);
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
        categories.addAll(List.of(recipeCategories));
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public IDrawable createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height) {
        return new DrawableTexture(resourceLocation, u, v, width, height);
    }

    @Override
    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
        return new DrawableIngredient<>(type, ingredient);
    }

    @Override
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> recipeList) {
        recipes.computeIfAbsent(recipeType, type -> new ArrayList<>()).addAll(recipeList);
    }

    @Override
    public <T extends AbstractContainerScreen<?>> void addRecipeClickArea(Class<? extends T> containerScreenClass, int xPos, int yPos,
                                                                          int width, int height, RecipeType<?>... recipeTypes) {
        clickAreas.add(new ClickArea(containerScreenClass, xPos, yPos, width, height, List.of(recipeTypes)));
    }
}
