// Stand-in for Forge's ForgeEventFactory (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraftforge.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ForgeEventFactory {
    // No EntityMobGriefingEvent listeners in this host: the level's mobGriefing rule decides.
    public static boolean getMobGriefingEvent(Level level, Entity entity) {
        return level.mobGriefing;
    }
}
