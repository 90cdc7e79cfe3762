/*
 * Declares the recipe serializers and recipe types for five machines under the "primalworld"
 * namespace, with one DeferredRegister for each kind. Each machine's serializer and type share a
 * registry path, and each type's toString returns that same namespace:path id. register has to be
 * called with the event bus so the entries reach the Forge registries. The RegistryObject fields
 * can only be resolved after that registration has run, and recipe classes such as
 * PaleoTableRecipe call get() on them.
 */
package net.dalranix.primalworld.recipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "primalworld");
    public static final DeferredRegister<RecipeType<?>> TYPES =
            DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "primalworld");

    /**
     * The constructor reference is a supplier that runs when registration fires, and the instance
     * it creates is what PALEO_SERIALIZER.get() later returns.
     */
    public static final RegistryObject<RecipeSerializer<PaleoTableRecipe>> PALEO_SERIALIZER =
            SERIALIZERS.register("paleo_table", PaleoRecipeSerializer::new);

    public static final RegistryObject<RecipeSerializer<FossilCleanRecipe>> CLEAN_SERIALIZER =
            SERIALIZERS.register("fossil_cleaner", FossilCleanRecipe.Serializer::new);

    public static final RegistryObject<RecipeSerializer<ExtractorRecipe>> EXTRACTOR_SERIALIZER =
            SERIALIZERS.register("extractor", ExtractorSerializer::new);

    public static final RegistryObject<RecipeSerializer<EggMachineRecipe>> EGG_MACHINE_SERIALIZER =
            SERIALIZERS.register("egg_machine", EggMachineSerializer::new);

    public static final RegistryObject<RecipeSerializer<InfuserRecipe>> INFUSER_SERIALIZER =
            SERIALIZERS.register("infuser", InfuserSerializer::new);

    /**
     * Each type is an anonymous RecipeType whose only added behaviour is toString. Keep the
     * returned string in step with the path passed to register, so "paleo_table" gives
     * "primalworld:paleo_table".
     */
    public static final RegistryObject<RecipeType<PaleoTableRecipe>> PALEO_RECIPE_TYPE =
            TYPES.register("paleo_table", () -> new RecipeType<>() {

                public String toString() {
                    return "primalworld:paleo_table";
                }
            });

    public static final RegistryObject<RecipeType<FossilCleanRecipe>> FOSSIL_CLEAN_RECIPE_TYPE =
            TYPES.register("fossil_cleaner", () -> new RecipeType<>() {

                public String toString() {
                    return "primalworld:fossil_cleaner";
                }
            });

    public static final RegistryObject<RecipeType<ExtractorRecipe>> EXTRACTOR_RECIPE_TYPE =
            TYPES.register("extractor", () -> new RecipeType<>() {

                public String toString() {
                    return "primalworld:extractor";
                }
            });

    public static final RegistryObject<RecipeType<EggMachineRecipe>> EGG_MACHINE_RECIPE_TYPE =
            TYPES.register("egg_machine", () -> new RecipeType<>() {
                @Override
                public String toString() {
                    return "primalworld:egg_machine";
                }
            });

    public static final RegistryObject<RecipeType<InfuserRecipe>> INFUSER_RECIPE_TYPE =
            TYPES.register("infuser", () -> new RecipeType<>() {
                @Override
                public String toString() {
                    return "primalworld:infuser";
                }
            });

    /**
     * Both registers go on the same bus, and neither adds anything to a registry until the bus
     * fires its registration event.
     */
    public static void register(IEventBus eventBus) {
        SERIALIZERS.register(eventBus);
        TYPES.register(eventBus);
    }
}
