// Stand-in for Minecraft's AbstractFish (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.entity.animal;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class AbstractFish extends WaterAnimal implements Bucketable {
    protected AbstractFish(EntityType<? extends AbstractFish> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder m_27495_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22276_, 3.0D);
    }

    // Flopping on land is not rebuilt (no sound); the fish names its sound.
    protected abstract SoundEvent m_5699_();
}
