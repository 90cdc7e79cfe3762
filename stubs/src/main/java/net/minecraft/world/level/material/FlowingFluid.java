// Stand-in for Minecraft's FlowingFluid (host program, not rebuilt): a fluid with a source state (flowing is not rebuilt).
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
    public FluidState m_76068_(boolean falling) {
        // The falling flag is ignored; Minecraft's sets FALLING on the source state.
        return m_76145_();
    }
}
