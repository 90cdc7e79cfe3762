/*
 * Recipe that combines a syringe and an egg. Slot 0 must satisfy the syringe ingredient, slot 1
 * the egg ingredient, and the syringe's tag must hold an "especie" value equal to the recipe's
 * required species. On a match it yields its stored result stack. The serializer and type come
 * from ModRecipes.
 */
package net.dalranix.primalworld.recipe;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class InfuserRecipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final Ingredient syringeIngredient;
    /**
     * This is compared with String.equals against the syringe tag, so case and spacing must match
     * exactly.
     */
    private final String requiredSpecies;
    private final Ingredient eggIngredient;
    private final ItemStack result;

    public InfuserRecipe(ResourceLocation id, Ingredient syringeIngredient, String requiredSpecies, Ingredient eggIngredient, ItemStack result) {
        this.id = id;
        this.syringeIngredient = syringeIngredient;
        this.requiredSpecies = requiredSpecies;
        this.eggIngredient = eggIngredient;
        this.result = result;
    }

    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        ItemStack syringe = pContainer.m_8020_(0);
        ItemStack egg = pContainer.m_8020_(1);

        // The ingredient checks run first, so the tag is inspected only on stacks that already
        // pass both ingredients.
        if (!syringeIngredient.test(syringe) || !eggIngredient.test(egg)) {
            return false;
        }

        // A syringe with no tag, or with no "especie" key, never matches, even when both
        // ingredients pass.
        CompoundTag tag = syringe.m_41783_();
        if (tag != null && tag.m_128441_("especie")) {
            String especie = tag.m_128461_("especie");
            // For example, a tag value "pirarucu" against a required "Pirarucu" gives false.
            return especie.equals(this.requiredSpecies);
        }

        return false;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer pContainer, RegistryAccess pRegistryAccess) {
        // Returns the result through m_41777_, while m_8043_ returns the field itself.
        return this.result.m_41777_();
    }

    public boolean m_8004_(int pWidth, int pHeight) {
        return true;
    }

    public ItemStack m_8043_(RegistryAccess pRegistryAccess) {
        return this.result;
    }

    public ResourceLocation m_6423_() {
        return this.id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipes.INFUSER_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return ModRecipes.INFUSER_RECIPE_TYPE.get();
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        ingredients.add(this.syringeIngredient);
        ingredients.add(this.eggIngredient);
        return ingredients;
    }

    public Ingredient getSyringeIngredient() {
        return syringeIngredient;
    }

    public String getRequiredSpecies() {
        return requiredSpecies;
    }

    public Ingredient getEggIngredient() {
        return eggIngredient;
    }

    public ItemStack getResult() {
        return result;
    }
}
