// Stand-in for Minecraft's ProbabilityFeatureConfiguration (host program, not rebuilt): a feature setting holding one probability.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

public class ProbabilityFeatureConfiguration implements FeatureConfiguration {
    public static final Codec<ProbabilityFeatureConfiguration> f_67858_ = new Codec<>() {
    };

    public final float f_67859_;

    public ProbabilityFeatureConfiguration(float probability) {
        this.f_67859_ = probability;
    }
}
