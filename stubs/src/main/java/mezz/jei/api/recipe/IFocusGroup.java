// Stand-in for JEI's IFocusGroup (plugin host, not rebuilt): records what the plugin registers.
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
