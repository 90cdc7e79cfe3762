/*
 * Recipe for a three-input machine: an egg, a powder and a mold must sit in container slots 0, 1
 * and 2, and the recipe yields one stored result. It also carries a processing time, exposed only
 * through getProcessingTime. Its serializer and type come from ModRecipes. The getters expose each
 * part so the serializer can write them out in a fixed order.
 */
package net.dalranix.primalworld.recipe;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class EggMachineRecipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final Ingredient egg;
    private final Ingredient powder;
    private final Ingredient mold;
    private final ItemStack result;
    private final int processingTime;

    public EggMachineRecipe(ResourceLocation id, Ingredient egg, Ingredient powder, Ingredient mold, ItemStack result, int processingTime) {
        this.id = id;
        this.egg = egg;
        this.powder = powder;
        this.mold = mold;
        this.result = result;
        this.processingTime = processingTime;
    }

    /**
     * All three checks must pass. Slots past index 2 are ignored, and the level argument plays no
     * part.
     */
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        return this.egg.test(pContainer.m_8020_(0)) &&
                this.powder.test(pContainer.m_8020_(1)) &&
                this.mold.test(pContainer.m_8020_(2));
    }

    /**
     * Returns the result passed through m_41777_. By contrast, m_8043_ returns the stored field
     * itself, so callers of m_8043_ share this recipe's instance.
     */
    public ItemStack m_5874_(SimpleContainer pContainer, RegistryAccess pRegistryAccess) {
        return this.result.m_41777_();
    }

    /**
     * Accepts any width and height, because matching goes by fixed slot, not grid shape.
     */
    public boolean m_8004_(int pWidth, int pHeight) {
        return true;
    }

    public ItemStack m_8043_(RegistryAccess pRegistryAccess) {
        return this.result;
    }

    public ResourceLocation m_6423_() {
        return this.id;
    }

    public RecipeSerializer<?> m_7707_() {
        return ModRecipes.EGG_MACHINE_SERIALIZER.get();
    }

    public RecipeType<?> m_6671_() {
        return ModRecipes.EGG_MACHINE_RECIPE_TYPE.get();
    }

    /**
     * Builds a new list on each call, in egg, powder, mold order, which matches the slot indices
     * tested by m_5818_.
     */
    public NonNullList<Ingredient> m_7527_() {
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        ingredients.add(this.egg);
        ingredients.add(this.powder);
        ingredients.add(this.mold);
        return ingredients;
    }

    public Ingredient getEgg() {
        return egg;
    }

    public Ingredient getPowder() {
        return powder;
    }

    public Ingredient getMold() {
        return mold;
    }

    public ItemStack getResult() {
        return result;
    }

    /**
     * This value is set from "processing_time" or the network int, and it is never used inside the
     * recipe itself.
     */
    public int getProcessingTime() {
        return processingTime;
    }

}
