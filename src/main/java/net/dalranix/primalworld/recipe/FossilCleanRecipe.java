/*
 * Recipe for cleaning a fossil: an input and a brush are matched against container slots 0 and 3,
 * while a FluidStack and an array of OutputItem entries with chances describe the fluid and the
 * possible products. Matching ignores the fluid and the outputs, and both result methods return
 * only the f_41583_ constant, so a consumer has to read getFluid and getOutputs itself. The nested
 * Serializer builds the recipe from JSON and moves it over the network, writing the outputs as a
 * count followed by pairs of item and chance.
 */
package net.dalranix.primalworld.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FossilCleanRecipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final Ingredient input;
    private final Ingredient brush;
    private final FluidStack fluid;
    /**
     * The array is stored and returned as is by getOutputs, so a caller that writes into it
     * changes this recipe.
     */
    private final OutputItem[] outputs;

    public FossilCleanRecipe(ResourceLocation id, Ingredient input, Ingredient brush, FluidStack fluid, OutputItem[] outputs) {
        this.id = id;
        this.input = input;
        this.brush = brush;
        this.fluid = fluid;
        this.outputs = outputs;
    }

    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        // Slots 1 and 2 are not examined, and neither the fluid nor the outputs take part in
        // matching.
        return this.input.test(pContainer.m_8020_(0)) && this.brush.test(pContainer.m_8020_(3));
    }

    @Override
    public ItemStack m_5874_(SimpleContainer pContainer, RegistryAccess pRegistryAccess) {
        // Returns the f_41583_ constant instead of any output, because the products are described
        // by the outputs array.
        return ItemStack.f_41583_;
    }

    public boolean m_8004_(int pWidth, int pHeight) {
        return true;
    }

    public ItemStack m_8043_(RegistryAccess pRegistryAccess) {
        // Returns the same constant as m_5874_, so this method exposes none of the outputs either.
        return ItemStack.f_41583_;
    }

    public ResourceLocation m_6423_() {
        return this.id;
    }

    public RecipeSerializer<?> m_7707_() {
        return ModRecipes.CLEAN_SERIALIZER.get();
    }

    public RecipeType<?> m_6671_() {
        return ModRecipes.FOSSIL_CLEAN_RECIPE_TYPE.get();
    }

    /**
     * Only the input and the brush are listed; the fluid and the outputs are not ingredients.
     */
    public NonNullList<Ingredient> m_7527_() {
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        ingredients.add(this.input);
        ingredients.add(this.brush);
        return ingredients;
    }

    /**
     * One possible product: an item stack and its float chance, both fixed once constructed. No
     * range is enforced on the chance.
     */
    public static class OutputItem {
        public final ItemStack item;
        public final float chance;

        public OutputItem(ItemStack item, float chance) {
            this.item = item;
            this.chance = chance;
        }
    }

    public static class Serializer implements RecipeSerializer<FossilCleanRecipe> {
        @Override
        public FossilCleanRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
            Ingredient input = Ingredient.m_43917_(GsonHelper.m_13930_(json, "input"));
            Ingredient brush = Ingredient.m_43917_(GsonHelper.m_13930_(json, "brush"));
            // The "fluid" entry is an object holding a registry id under its own "fluid" key and
            // an integer "amount", for example {"fluid":"minecraft:water","amount":250}.
            JsonObject fluidJson = GsonHelper.m_13930_(json, "fluid");
            Fluid fluidType = ForgeRegistries.FLUIDS.getValue(new ResourceLocation(GsonHelper.m_13906_(fluidJson, "fluid")));
            int fluidAmount = GsonHelper.m_13927_(fluidJson, "amount");
            FluidStack fluid = new FluidStack(fluidType, fluidAmount);

            // The array is sized from the JSON array length, so an empty "outputs" array yields a
            // recipe with no outputs.
            JsonArray outputsJson = GsonHelper.m_13933_(json, "outputs");
            OutputItem[] outputs = new OutputItem[outputsJson.size()];
            for (int i = 0; i < outputsJson.size(); i++) {
                JsonObject outputJson = outputsJson.get(i).getAsJsonObject();
                // Each output stack is built from an item id with the single-argument constructor,
                // so a count cannot be given per output.
                ItemStack item = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(GsonHelper.m_13906_(outputJson, "item"))));
                // The chance is taken exactly as written; nothing here checks its bounds.
                float chance = GsonHelper.m_13915_(outputJson, "chance");
                outputs[i] = new OutputItem(item, chance);
            }

            return new FossilCleanRecipe(recipeId, input, brush, fluid, outputs);
        }

        @Override
        public FossilCleanRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            Ingredient input = Ingredient.m_43940_(buffer);
            Ingredient brush = Ingredient.m_43940_(buffer);
            FluidStack fluid = buffer.readFluidStack();
            // The count is read first to size the array, then item and chance alternate for each
            // entry, matching the write loop in m_6178_. For example, two outputs are read as:
            // count 2, item, chance, item, chance.
            int outputCount = buffer.m_130242_();
            OutputItem[] outputs = new OutputItem[outputCount];
            for (int i = 0; i < outputCount; i++) {
                ItemStack item = buffer.m_130267_();
                float chance = buffer.readFloat();
                outputs[i] = new OutputItem(item, chance);
            }
            return new FossilCleanRecipe(recipeId, input, brush, fluid, outputs);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, FossilCleanRecipe recipe) {
            recipe.getInput().m_43923_(buffer);
            recipe.getBrush().m_43923_(buffer);
            // The fluid goes between the brush and the outputs count, the same spot where m_8005_
            // reads it.
            buffer.writeFluidStack(recipe.getFluid());
            // The count is written before the entries so the reader can allocate the array before
            // the loop.
            buffer.m_130130_(recipe.getOutputs().length);
            for (OutputItem output : recipe.getOutputs()) {
                buffer.m_130055_(output.item);
                buffer.writeFloat(output.chance);
            }
        }
    }

    public Ingredient getInput() {
        return input;
    }

    public Ingredient getBrush() {
        return brush;
    }

    public FluidStack getFluid() {
        return fluid;
    }

    public OutputItem[] getOutputs() {
        return outputs;
    }
}
