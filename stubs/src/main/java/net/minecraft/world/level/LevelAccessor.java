// Stand-in for Minecraft's LevelAccessor (host program, not rebuilt): level events and game events.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.gameevent.GameEvent;

public interface LevelAccessor extends LevelReader, LevelWriter {
    void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context);

    void m_5898_(Player player, int eventId, BlockPos pos, int data);

    default void m_46796_(int eventId, BlockPos pos, int data) {
        m_5898_(null, eventId, pos, data);
    }
}
