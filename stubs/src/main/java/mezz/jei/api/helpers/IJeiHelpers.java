// Stand-in for JEI's IJeiHelpers (plugin host, not rebuilt): records what the plugin registers.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
