// Stand-in for Minecraft's AbstractFish (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.entity.animal;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractFish extends WaterAnimal implements Bucketable {
    protected AbstractFish(EntityType<? extends AbstractFish> type, Level level) {
        super(type, level);
    }

    // Flopping on land is not rebuilt (no sound); the fish names its sound.
    protected abstract SoundEvent m_5699_();
}
