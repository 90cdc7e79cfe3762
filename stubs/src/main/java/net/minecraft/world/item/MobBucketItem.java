// Stand-in for Minecraft's MobBucketItem (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.material.Fluid;

public class MobBucketItem extends Item {
    private final Supplier<? extends EntityType<?>> entityType;
    private final Supplier<? extends Fluid> fluid;

    public MobBucketItem(Supplier<? extends EntityType<?>> entityType, Supplier<? extends Fluid> fluid,
                         Supplier<? extends SoundEvent> emptySound, Properties properties) {
        super(properties);
        this.entityType = entityType;
        this.fluid = fluid;
    }

    public Fluid getFluid() {
        return fluid.get();
    }

    public EntityType<?> getFishType() {
        return entityType.get();
    }
}
