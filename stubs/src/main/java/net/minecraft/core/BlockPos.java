// Stand-in for Minecraft's BlockPos (host program, not rebuilt): an immutable block position.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos m_7494_() {
        return new BlockPos(m_123341_(), m_123342_() + 1, m_123343_());
    }

    public BlockPos m_7495_() {
        return new BlockPos(m_123341_(), m_123342_() - 1, m_123343_());
    }
}
