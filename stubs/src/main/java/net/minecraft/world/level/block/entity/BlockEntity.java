// Stand-in for Minecraft's BlockEntity with Forge's additions (host program, not rebuilt): position, level, save/load hooks and capabilities.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected Level f_58857_;
    protected final BlockPos f_58858_;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        // The state argument is dropped here, while vanilla keeps it as the block entity's block
        // state.
        this.type = type;
        this.f_58858_ = pos;
    }

    public void setLevel(Level level) {
        this.f_58857_ = level;
    }

    public BlockPos m_58899_() {
        return f_58858_;
    }

    public BlockEntityType<?> m_58903_() {
        return type;
    }

    public void onLoad() {
    }

    public void invalidateCaps() {
    }

    // Called by the level when the block entity is removed; Forge invalidates the capabilities there.
    public void setRemoved() {
        invalidateCaps();
    }

    /**
     * Always empty here, while Forge's version also answers from capabilities attached to the
     * block entity.
     */
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return LazyOptional.empty();
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        return getCapability(cap, null);
    }

    protected void m_183515_(CompoundTag tag) {
    }

    public void m_142466_(CompoundTag tag) {
    }

    public final CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    // Chunk saving and comparator updates are not rebuilt.
    public void m_6596_() {
    }

    /**
     * Does nothing here, like the instance method above.
     */
    public static void m_155232_(Level level, BlockPos pos, BlockState state) {
    }

    public Packet<ClientGamePacketListener> m_58483_() {
        return null;
    }

    public CompoundTag m_5995_() {
        return new CompoundTag();
    }

    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        CompoundTag tag = pkt.m_131708_();
        if (tag != null) {
            m_142466_(tag);
        }
    }
}
