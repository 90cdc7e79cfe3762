// Stand-in for Minecraft's ClientLevel (host program, not rebuilt): the client side of the level.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() {
        super(true);
    }
}
