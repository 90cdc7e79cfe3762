/*
 * Defines a schooling fish that GeckoLib animates, looping a drown animation when m_20069_ is
 * false and a swim animation otherwise. Schools are capped at five, m_28282_ hands out the
 * pirarucu bucket item, and the static attribute builder is finished and registered by
 * MobEventBusEvents. canDropEgg measures a cooldown of 300 on the level's m_46467_ clock from the
 * public lastEggDropTime.
 */
package net.dalranix.primalworld.entity.custom;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FollowFlockLeaderGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.TryFindWaterGoal;
import net.minecraft.world.entity.animal.AbstractSchoolingFish;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.dalranix.primalworld.item.ModItems;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class PirarucuEntity extends AbstractSchoolingFish  implements GeoEntity {
    /**
     * Public and mutable. Because it starts at 0, canDropEgg is already true once the clock
     * reaches 300, and nothing in this class writes it afterwards.
     */
    public long lastEggDropTime = 0;
    private static final int EGG_DROP_COOLDOWN = 300;
    /**
     * Created from this, so each entity keeps its own GeckoLib animation state;
     * getAnimatableInstanceCache returns it.
     */
    private AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public PirarucuEntity(EntityType<? extends PirarucuEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Gets the maximum amount of pirarucus allowed in a single school.
     */
    @Override
    public int m_6031_() {
        return 5;
    }

    @Override
    public ItemStack m_28282_() {
        return new ItemStack(ModItems.PIRARUCU_BUCKET.get());
    }

    //AMBIENT
    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12327_;
    }

    //DEATH
    @Override
    protected SoundEvent m_5592_()
    {
        return SoundEvents.f_12328_;
    }

    //HURT
    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12330_;
    }

    //FLOP
    @Override
    protected SoundEvent m_5699_() {
        return SoundEvents.f_12329_;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A single controller with 0 transition ticks, so the switch between drown and swim has no
        // blend; predicate picks the animation each time it is evaluated.
        controllers.add(new AnimationController<>(this, "swim_controller", 0, this::predicate));
    }

    private <E extends GeoEntity> PlayState predicate(AnimationState<E> event) {
        // Both branches return CONTINUE, so the controller never stops; only which looping
        // animation is set changes.
        if (!this.m_20069_()) {
            // Not in water, play drowning animation
            event.getController().setAnimation(RawAnimation.begin().thenLoop("pirarucu.drown"));
            return PlayState.CONTINUE;
        }
        // In water, play swimming animation
        event.getController().setAnimation(RawAnimation.begin().thenLoop("pirarucu.swim"));
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    public static AttributeSupplier.Builder m_27495_() {
        // Starts from the Animal base builder and sets three attributes to 6.0, 1.2 and 3.0.
        return Animal.m_21183_().m_22268_(Attributes.f_22276_, 6.0D).m_22268_(Attributes.f_22279_, 1.2D).m_22268_(Attributes.f_22277_, 3.0D);
    }

    /**
     * Precedence comes from the priority numbers, not from call order. Panic (1) beats following
     * the flock leader (2), which beats random swimming (3) at speed 1.0 with interval argument 2,
     * and seeking water (4) comes last.
     */
    protected void m_8099_() {

        //Pirarucus will move in groups
        f_21345_.m_25352_(1, new PanicGoal(this, 1.25D));
        f_21345_.m_25352_(3, new RandomSwimmingGoal(this, 1.0D, 2));
        f_21345_.m_25352_(2, new FollowFlockLeaderGoal(this));
        f_21345_.m_25352_(4, new TryFindWaterGoal(this));
    }

    public Level getLevel() {
        return this.m_9236_();
    }

    /**
     * Example: with lastEggDropTime 1000 it returns false while m_46467_ reads 1299, and true from
     * 1300 on, since the comparison is inclusive.
     */
    public boolean canDropEgg() {
        // Check if enough time has passed since the last egg was dropped
        return this.m_9236_().m_46467_() >= lastEggDropTime + EGG_DROP_COOLDOWN;
    }
}
