// Stand-in for Minecraft's GameEvent (host program, not rebuilt): a vibration event kind; emitting is only recorded.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class GameEvent {
    /**
     * Minecraft registers each game event with a notification radius; these are plain unregistered
     * names without one.
     */
    public static final GameEvent f_157794_ = new GameEvent("block_destroy");
    public static final GameEvent f_157797_ = new GameEvent("block_place");

    private final String name;

    public GameEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public record Context(Entity sourceEntity, BlockState affectedState) {
        public static GameEvent.Context m_223722_(BlockState affectedState) {
            return new GameEvent.Context(null, affectedState);
        }

        public static GameEvent.Context m_223719_(Entity sourceEntity, BlockState affectedState) {
            return new GameEvent.Context(sourceEntity, affectedState);
        }
    }
}
