// Stand-in for Minecraft's FluidState (host program, not rebuilt): the fluid inside a block.
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid type;

    FluidState(Fluid type) {
        this.type = type;
    }

    public boolean m_76178_() {
        return type == Fluids.f_76191_;
    }
}
