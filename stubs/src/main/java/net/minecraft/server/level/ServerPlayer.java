// Stand-in for Minecraft's ServerPlayer (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    // No server or game profile in this host: a player is made in a level.
    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_36096_ != null) {
            f_36096_.m_38946_();
        }
    }
}
