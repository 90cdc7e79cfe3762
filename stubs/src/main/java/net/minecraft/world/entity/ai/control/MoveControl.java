// Stand-in for Minecraft's MoveControl (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
    private final Mob mob;
    private double wantedX;
    private double wantedY;
    private double wantedZ;
    private double speedModifier;
    private boolean hasWanted;

    public MoveControl(Mob mob) {
        this.mob = mob;
    }

    public void m_6849_(double x, double y, double z, double speedModifier) {
        this.wantedX = x;
        this.wantedY = y;
        this.wantedZ = z;
        this.speedModifier = speedModifier;
        this.hasWanted = true;
    }

    // No physics: the mob steps straight towards the wanted position by speed attribute times modifier.
    public void tick() {
        if (!hasWanted) {
            mob.m_20334_(0, mob.m_20184_().f_82480_, 0);
            return;
        }
        hasWanted = false;
        double dx = wantedX - mob.m_20185_();
        double dy = wantedY - mob.m_20186_();
        double dz = wantedZ - mob.m_20189_();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        double step = Math.min(distance, speedModifier * mob.m_21133_(Attributes.f_22279_));
        if (step <= 0) {
            mob.m_20334_(0, mob.m_20184_().f_82480_, 0);
            return;
        }
        double scale = step / distance;
        // The mob is not turned towards its heading, unlike the game's move control, which sets
        // its yaw as it moves.
        mob.m_6034_(mob.m_20185_() + dx * scale, mob.m_20186_() + dy * scale, mob.m_20189_() + dz * scale);
        mob.m_20334_(dx * scale, dy * scale, dz * scale);
    }
}
