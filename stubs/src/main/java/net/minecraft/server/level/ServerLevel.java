// Stand-in for Minecraft's ServerLevel (host program, not rebuilt): the server side of the level, with settable time.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;

public class ServerLevel extends Level implements WorldGenLevel {
    public ServerLevel() {
        super(false);
    }

    public void m_8615_(long time) {
        this.dayTime = time;
    }

    public void setGameTime(long time) {
        this.gameTime = time;
    }
}
