// Stand-in for Minecraft's ServerLevel (host program, not rebuilt): the server side of the level, with settable time and random ticks on call.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level implements WorldGenLevel {
    public ServerLevel() {
        super(false);
    }

    // One random tick at pos, as the chunk ticking gives to the positions it picks: only randomly
    // ticking blocks take it.
    public void randomTick(BlockPos pos) {
        BlockState state = m_8055_(pos);
        if (state.m_60823_()) {
            state.m_60734_().m_213898_(state, this, pos, f_46441_);
        }
    }

    public void m_8615_(long time) {
        this.dayTime = time;
    }

    public void setGameTime(long time) {
        this.gameTime = time;
    }
}
