// Stand-in for Minecraft's MobBucketItem (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.material.Fluid;

public class MobBucketItem extends Item {
    public MobBucketItem(Supplier<? extends EntityType<?>> entityType, Supplier<? extends Fluid> fluid,
                         Supplier<? extends SoundEvent> emptySound, Properties properties) {
        // Unlike the game, entity, fluid and sound are dropped.
        super(properties);
    }
}
