// Stand-in for Minecraft's FoodProperties (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.food;

public class FoodProperties {
    private final int nutrition;

    private FoodProperties(int nutrition) {
        this.nutrition = nutrition;
    }

    public int m_38744_() {
        return nutrition;
    }

    public static class Builder {
        private int nutrition;

        public Builder m_38760_(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public Builder m_38758_(float saturationModifier) {
            // Saturation is ignored here, unlike vanilla.
            return this;
        }

        public FoodProperties m_38767_() {
            return new FoodProperties(nutrition);
        }
    }
}
