/*
 * Defines a breedable land animal. createAttributes supplies its base stats and m_8099_ fills its
 * goal selector. Through m_6898_ and m_142606_, breeding both accepts and creates Guaibasaurs.
 */
package net.dalranix.primalworld.entity.custom;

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

/**
 * Small plant eater with the same goals as the Stegouros.
 */
public class GuaibasaurEntity extends Animal {

    public GuaibasaurEntity(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Starts from Animal's base attribute set and overrides three values. This builder has to be
     * registered for the type before any Guaibasaur can be created.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Animal.m_21183_()
                .m_22268_(Attributes.f_22276_, 20.0D) // Health
                .m_22268_(Attributes.f_22277_, 16.0D) // Follow Range
                .m_22268_(Attributes.f_22279_, 0.25D); // Movement Speed
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win when goals share control flags, so floating at 0 runs ahead of all the
        // others and priority 1 is left empty.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new BreedGoal(this, 1.0D));
        // Uses the same item that m_6898_ accepts as food, so the item that lures it can also be
        // fed to start breeding. The false flag means sudden player movement does not scare it
        // away.
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.0D, Ingredient.m_43929_(Items.f_42405_), false));
        // Only babies use this goal, walking toward a nearby adult at 1.1 times speed.
        this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.1D));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        // m_20615_ can return null; the null result is passed on to the caller.
        return ModEntities.GUAIBASAUR.get().m_20615_(serverLevel);
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return stack.m_150930_(Items.f_42405_);
    }
}
