// Stand-in for Minecraft's VoxelShape (host program, not rebuilt): a block shape held as one box.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final AABB bounds;

    public VoxelShape(AABB bounds) {
        this.bounds = bounds;
    }

    public AABB m_83215_() {
        return bounds;
    }
}
