package net.dalranix.primalworld.entity.custom;

import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.dalranix.primalworld.entity.ModEntities;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class StegourosEntity extends Animal implements GeoEntity {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Synced flag, so clients see the sleep state that the rest predicate reads; it must be
     * defined before m_8097_ calls it.
     */
    private static final EntityDataAccessor<Boolean> SLEEPING = SynchedEntityData.m_135353_(StegourosEntity.class, EntityDataSerializers.f_135035_);

    private boolean hasLaidDown = false;
    /**
     * Counts down once per tick; hitting 0 turns sleeping on, so 30 ticks gives 1.5 seconds for
     * the rest animation.
     */
    private int restTransitionTimer = 0; // Timer to delay transition to sleep

    public void setSleeping(boolean sleeping) {
        this.f_19804_.m_135381_(SLEEPING, sleeping);
    }
    public boolean m_5803_() {
        return this.f_19804_.m_135370_(SLEEPING);
    }

    public void setRestTransitionTimer(int ticks) {
        this.restTransitionTimer = ticks;
    }

    private int blinkTimer = 0;
    private boolean isBlinking = false;

    public boolean isBlinking() {
        return isBlinking;
    }

    public enum Genero {
        MACHO,
        FEMEA
    }

    /**
     * Rolled on construction, then saved with the entity and read back on load, so a reloaded
     * entity keeps it.
     */
    private Genero genero = new Random().nextBoolean() ? Genero.MACHO : Genero.FEMEA;

    public StegourosEntity(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
    }

    public Genero getGenero() {
        return this.genero;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Day time wrapped into one 24000-tick day; ticks 0 to 11999 count as day here.
        long time = this.m_9236_().m_46468_() % 24000L;

        // Reset the rest state if it's daytime
        if (time < 12000L) { // Daytime lasts until 12000 ticks
            // Clearing every daytime tick lets the rest animation run again on the next night.
            this.hasLaidDown = false; // Reset rest state for the next night
            this.setSleeping(false);  // Ensure it's awake during the day
        }

        // Handle blinking logic
        if (!this.m_5803_()) { // Only blink when not sleeping
            blinkTimer++;
            // One blink every 145 ticks: closed from tick 140 through 144, then the count
            // restarts.
            if (blinkTimer >= 140) { // Start blinking
                isBlinking = true;
            }
            if (isBlinking && blinkTimer >= 145) { // Reset after the blink
                isBlinking = false;
                blinkTimer = 0;
            }
        } else {
            blinkTimer = 0; // Reset timer when sleeping
            isBlinking = false; // No blinking while sleeping
        }

        // Delay the sleep state until the rest animation completes
        if (this.restTransitionTimer > 0) {
            this.restTransitionTimer--;

            // Transition to sleep after the timer runs out
            if (this.restTransitionTimer == 0) {
                this.setSleeping(true); // Start sleeping
            }
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Animal.m_21183_()
                .m_22268_(Attributes.f_22276_, 40.0D) // Health
                .m_22268_(Attributes.f_22277_, 20.0D) // Follow Range
                .m_22268_(Attributes.f_22279_, 0.2D) // Movement Speed
                .m_22268_(Attributes.f_22285_, 10.0D) // Armor Toughness
                .m_22268_(Attributes.f_22282_, 0.0D) // No Attack Knockback
                .m_22268_(Attributes.f_22281_, 0.0D); // No Attack Damage
    }

    public boolean isMoving() {
        // Squared horizontal speed, so vertical movement alone, like falling, never counts as
        // moving.
        return this.m_20184_().m_165925_() > 0.000001;
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new BreedGoal(this, 1.0D));
        // The same item is accepted in m_6898_, so the food that lures it also breeds it.
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.0D, Ingredient.m_43929_(Items.f_42405_), false));
        this.f_21345_.m_25352_(4, new FollowParentGoal(this, 0.5D));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Movement controller to handle idle/walk animations
        controllerRegistrar.add(
                new AnimationController<>(this, "movementController", 0, this::movementPredicate)
        );
        // Rest controller to handle rest/sleep/wake animations
        controllerRegistrar.add(
                new AnimationController<>(this, "restController", 0, this::restPredicate)
        );
    }

    // Predicate for movement (idle/walk), only active during the day
    private <E extends GeoEntity> PlayState movementPredicate(AnimationState<E> event) {
        long time = this.m_9236_().m_46468_() % 24000L;

        // Night starts at 12000 ticks and ends at 24000 ticks
        if (time >= 12000L && time < 24000L) {
            // At night, don't override movement state so rest controller can manage
            return PlayState.STOP;
        }

        // Daytime movement state
        if (this.isMoving()) {
            event.getController().setAnimation(RawAnimation.begin().then("stegouros.walk", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }

        event.getController().setAnimation(RawAnimation.begin().then("stegouros.idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    // Predicate for rest/sleep/wake, only active at night and dawn
    private <E extends GeoEntity> PlayState restPredicate(AnimationState<E> event) {
        long time = this.m_9236_().m_46468_() % 24000L;

        // Night only; the wake branch below covers ticks 0 to 99 of the next day.
        if (time >= 12000L && time < 24000L) {
            // Plays the rest animation once per night and starts the 30-tick timer that m_8119_
            // counts down to sleep.
            if (!hasLaidDown) {
                event.getController().setAnimation(RawAnimation.begin().then("stegouros.rest", Animation.LoopType.PLAY_ONCE));
                hasLaidDown = true;
                this.setSleeping(false); // Animation is running; prevent sleep
                this.setRestTransitionTimer(30); // Set timer for transition
                return PlayState.CONTINUE;
            }

            // Returning CONTINUE with no new animation keeps the rest clip playing until the timer
            // runs out.
            if (hasLaidDown && this.restTransitionTimer > 0) {
                return PlayState.CONTINUE; // Wait for timer
            }

            if (this.m_5803_()) {
                event.getController().setAnimation(RawAnimation.begin().then("stegouros.sleeping", Animation.LoopType.LOOP));
                return PlayState.CONTINUE;
            }
        } else if (time >= 0L && time < 100L) {
            event.getController().setAnimation(RawAnimation.begin().then("stegouros.wake", Animation.LoopType.PLAY_ONCE));
            hasLaidDown = false;
            this.setSleeping(false); // Reset sleep state
            return PlayState.CONTINUE;
        }

        // Night with hasLaidDown set but not yet sleeping falls through to here as well.
        return PlayState.STOP;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        // m_20615_ can return null, which is why the check below exists; the null result is passed
        // on to the caller.
        StegourosEntity baby = ModEntities.STEGOUROS.get().m_20615_(serverLevel);

        if (baby != null) {
            // Negative age marks a baby; -1200 ticks is one minute until it grows up.
            baby.m_146762_(-1200); // Start as a baby
        }
        return baby;
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        // Accept only the tempting item for breeding
        return stack.m_150930_(Items.f_42405_);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128359_("Genero", this.genero.name());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Genero")) {
            this.genero = Genero.valueOf(tag.m_128461_("Genero"));
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Default value for the synced flag; it has to be defined after super so the base entity's
        // data comes first.
        f_19804_.m_135372_(SLEEPING, false); // Start not sleeping
    }
}
