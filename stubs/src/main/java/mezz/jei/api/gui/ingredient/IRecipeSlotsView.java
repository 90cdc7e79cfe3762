// Stand-in for JEI's IRecipeSlotsView (plugin host, not rebuilt): records what the plugin registers.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
