/*
 * Holds two shared FoodProperties, one raw and one cooked, each built once through the builder
 * chain. The fields are public, static and can be reassigned.
 */
package net.dalranix.primalworld.item;

import net.minecraft.world.food.FoodProperties;

public class PropiedadesComida {
    public static FoodProperties PIRARUCU = new FoodProperties.Builder()
            .m_38760_(2)
            .m_38758_(0.1F)
            .m_38767_();

    public static FoodProperties COOKED_PIRARUCU = new FoodProperties.Builder()
            .m_38760_(8)
            .m_38758_(1.0F)
            .m_38767_();
}
