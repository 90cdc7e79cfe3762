// Stand-in for JEI's IRecipeSlotBuilder (plugin host, not rebuilt): records what the plugin registers.
package mezz.jei.api.gui.builder;

import mezz.jei.api.ingredients.IIngredientType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public interface IRecipeSlotBuilder {
    IRecipeSlotBuilder addIngredients(Ingredient ingredient);

    <I> IRecipeSlotBuilder addIngredient(IIngredientType<I> ingredientType, I ingredient);

    IRecipeSlotBuilder addItemStack(ItemStack itemStack);

    IRecipeSlotBuilder setFluidRenderer(long capacity, boolean showCapacity, int width, int height);
}
