package net.dalranix.primalworld.entity.custom;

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
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.dalranix.primalworld.block.ModBlocks;
import net.dalranix.primalworld.entity.AI.LayEggGoal;
import net.dalranix.primalworld.entity.AI.ProtectBabiesGoal;
import net.dalranix.primalworld.entity.AI.SleepingGoal;
import net.dalranix.primalworld.entity.ModEntities;
import net.dalranix.primalworld.entity.interfaces.EggLaying;
import net.dalranix.primalworld.item.ModItems;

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

/**
 * Fish-eating theropod that sleeps at night, lays its eggs as a block instead of giving birth,
 * and defends its young.
 */
public class IrritatorEntity extends Animal implements EggLaying, GeoEntity {

    /**
     * One cache per entity instance holds this entity's Geckolib animation state.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Synced flag, so clients see the sleep state that the sleep predicate reads; set by
     * SleepingGoal.
     */
    private static final EntityDataAccessor<Boolean> SLEEPING = SynchedEntityData.m_135353_(IrritatorEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Set when breeding succeeds and cleared by LayEggGoal once the egg block is placed; saved with
     * the entity.
     */
    private boolean hasEgg = false;

    public IrritatorEntity(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * SleepingGoal calls this on the server, and the synced value then reaches clients for the
     * animation controllers.
     */
    public void setSleeping(boolean sleeping) {
        this.f_19804_.m_135381_(SLEEPING, sleeping);
    }

    /**
     * This reads the synced flag, so both sides give the same answer. Both animation predicates
     * depend on that.
     */
    @Override
    public boolean m_5803_() {
        return this.f_19804_.m_135370_(SLEEPING);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defined after super so the base entity's data comes first.
        this.f_19804_.m_135372_(SLEEPING, false);
    }

    /**
     * 30 health and 6 attack damage. The attack damage backs the melee goal, which the Guaibasaur
     * lacks.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Animal.m_21183_()
                .m_22268_(Attributes.f_22276_, 30.0D) // Health
                .m_22268_(Attributes.f_22277_, 24.0D) // Follow Range
                .m_22268_(Attributes.f_22279_, 0.25D) // Movement Speed
                .m_22268_(Attributes.f_22281_, 6.0D); // Attack Damage
    }

    /**
     * The threshold of 0.000001 on the squared speed equals 0.001 blocks per tick. Any slower
     * drift still plays the idle loop.
     */
    public boolean isMoving() {
        // Squared horizontal speed, so falling alone never counts as moving.
        return this.m_20184_().m_165925_() > 0.000001;
    }

    @Override
    protected void m_8099_() {
        // Priority 0 keeps it afloat ahead of every other goal, sleep included.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Sleeping holds the move and look flags at night, so the goals below wait until day.
        this.f_21345_.m_25352_(1, new SleepingGoal(this));
        // Attacks the target that ProtectBabiesGoal sets, following it even out of sight.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, true));
        // Priority 2 puts egg laying ahead of breeding, tempting and wandering.
        this.f_21345_.m_25352_(2, new LayEggGoal<>(this, 1.0D));
        this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0D));
        // The same item is accepted in m_6898_, so the fish that lures it also breeds it.
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.2D, Ingredient.m_43929_(ModItems.PIRARUCU.get()), false));
        // Babies follow at 1.1, a little faster than the 1.0 stroll.
        this.f_21345_.m_25352_(5, new FollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

        // This is the only target goal, so the Irritator picks a target only through
        // ProtectBabiesGoal.
        this.f_21346_.m_25352_(1, new ProtectBabiesGoal<>(this));
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        // Both this and the TemptGoal read the same registered pirarucu item. Change them
        // together.
        return stack.m_150930_(ModItems.PIRARUCU.get());
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        // m_20615_ may return null. The check avoids calling into a null baby, and the null is
        // passed back to the caller.
        IrritatorEntity baby = ModEntities.IRRITATOR.get().m_20615_(serverLevel);
        if (baby != null) {
            baby.m_6863_(true);
        }
        return baby;
    }

    /**
     * Breeding gives the mother an egg instead of a baby; LayEggGoal then places the egg block,
     * which hatches the babies. Both parents wait the usual 6000 ticks before breeding again.
     */
    @Override
    public void m_27563_(ServerLevel level, Animal partner) {
        // No baby entity is made here. The egg flag alone records the successful breeding.
        this.setHasEgg(true);
        // 6000 ticks is 5 minutes at 20 ticks per second.
        this.m_146762_(6000);
        partner.m_146762_(6000);
        this.m_27594_();
        partner.m_27594_();
    }

    @Override
    public boolean canLayEgg() {
        // True from a successful breeding until LayEggGoal clears it. It also survives a save
        // through the "HasEgg" tag.
        return this.hasEgg;
    }

    @Override
    public void setHasEgg(boolean hasEgg) {
        this.hasEgg = hasEgg;
    }

    @Override
    public boolean isInWater() {
        return this.m_20069_();
    }

    @Override
    public Block getEggBlock() {
        return ModBlocks.IRRITATOR_EGG.get();
    }

    /**
     * Only the egg flag is written. The sleeping flag is not saved, so a loaded Irritator starts
     * awake until SleepingGoal sets it again.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The key must match the one read in m_7378_. Renaming only one side loses the egg on
        // reload.
        tag.m_128379_("HasEgg", this.hasEgg);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.hasEgg = tag.m_128471_("HasEgg");
    }

    /**
     * Both controllers run side by side with a 0-tick transition. Their predicates make sure that
     * only one of them plays at a time.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Movement controller for the idle and walk animations
        controllerRegistrar.add(
                new AnimationController<>(this, "movementController", 0, this::movementPredicate)
        );
        // Sleep controller, active only while the sleeping flag is set
        controllerRegistrar.add(
                new AnimationController<>(this, "sleepController", 0, this::sleepPredicate)
        );
    }

    /**
     * Generic only to fit the controller's predicate type. It reads this entity, not the event's
     * animatable.
     */
    private <E extends GeoEntity> PlayState movementPredicate(AnimationState<E> event) {
        // Asleep, the sleep controller alone animates the body.
        if (this.m_5803_()) {
            return PlayState.STOP;
        }

        // Walking is tested before idle, so any speed above the isMoving threshold picks the walk
        // loop.
        if (this.isMoving()) {
            event.getController().setAnimation(RawAnimation.begin().then("irritator.walk", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }

        event.getController().setAnimation(RawAnimation.begin().then("irritator.idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    private <E extends GeoEntity> PlayState sleepPredicate(AnimationState<E> event) {
        // The reverse of the first check in movementPredicate, so this controller plays exactly
        // when that one stops.
        if (this.m_5803_()) {
            event.getController().setAnimation(RawAnimation.begin().then("irritator.sleep", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }
        return PlayState.STOP;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // Always returns the cache created with the entity, so animation state carries over
        // between frames.
        return this.cache;
    }
}
