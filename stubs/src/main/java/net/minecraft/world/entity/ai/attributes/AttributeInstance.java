// Stand-in for Minecraft's AttributeInstance (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private final double baseValue;

    public AttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    // No modifiers in this host: the value is the base value.
    public double m_22135_() {
        return baseValue;
    }
}
