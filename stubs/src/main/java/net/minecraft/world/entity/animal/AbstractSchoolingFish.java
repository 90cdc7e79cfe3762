// Stand-in for Minecraft's AbstractSchoolingFish (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractSchoolingFish extends AbstractFish {
    protected AbstractSchoolingFish(EntityType<? extends AbstractSchoolingFish> type, Level level) {
        super(type, level);
    }

    public int m_6031_() {
        return 4;
    }
}
