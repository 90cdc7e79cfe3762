// Stand-in for Minecraft's Fluid (host program, not rebuilt): a fluid kind with its default state.
package net.minecraft.world.level.material;

public abstract class Fluid {
    private final FluidState defaultState = new FluidState(this);

    public final FluidState m_76145_() {
        return defaultState;
    }
}
