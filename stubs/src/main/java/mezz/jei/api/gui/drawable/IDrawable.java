// Stand-in for JEI's IDrawable (plugin host, not rebuilt): records what the plugin registers.
package mezz.jei.api.gui.drawable;

public interface IDrawable {

}
