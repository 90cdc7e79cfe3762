// Stand-in for JEI's recipe layout (plugin host, not rebuilt): records the slots a category lays out.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.RecipeIngredientRole;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Unlike JEI's builder, which displays its slots, this one records each slot's role, position and
 * ingredients in call order. addIngredient drops the ingredient type, and setFluidRenderer ignores
 * showCapacity.
 */
public class RecipeLayout implements IRecipeLayoutBuilder {
    public static class Slot implements IRecipeSlotBuilder {
        public final RecipeIngredientRole role;
        public final int x;
        public final int y;
        // Ingredients in the order given: Ingredient, ItemStack or any typed ingredient such as a FluidStack.
        public final List<Object> ingredients = new ArrayList<>();
        public long fluidCapacity;
        public int width = 16;
        public int height = 16;

        Slot(RecipeIngredientRole role, int x, int y) {
            this.role = role;
            this.x = x;
            this.y = y;
        }

        @Override
        public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
            ingredients.add(ingredient);
            return this;
        }

        @Override
        public <I> IRecipeSlotBuilder addIngredient(IIngredientType<I> ingredientType, I ingredient) {
            ingredients.add(ingredient);
            return this;
        }

        @Override
        public IRecipeSlotBuilder addItemStack(ItemStack itemStack) {
            ingredients.add(itemStack);
            return this;
        }

        @Override
        public IRecipeSlotBuilder setFluidRenderer(long capacity, boolean showCapacity, int width, int height) {
            this.fluidCapacity = capacity;
            this.width = width;
            this.height = height;
            return this;
        }
    }

    public final List<Slot> slots = new ArrayList<>();

    @Override
    public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
        Slot slot = new Slot(role, x, y);
        slots.add(slot);
        return slot;
    }
}
