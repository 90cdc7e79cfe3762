// Stand-in for JEI's IIngredientType (plugin host, not rebuilt): records what the plugin registers.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
}
