/*
 * Holds the mod's deferred registry of world-generation features under the "primalworld" namespace
 * and adds one entry, BROWN_SEAGRASS. The entry is only created once register has attached the
 * registry to the mod event bus and the registry event fires.
 */
package net.dalranix.primalworld.block.feature;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.ProbabilityFeatureConfiguration;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(Registries.f_256833_, "primalworld");

    /**
     * The supplier runs only when the feature registry fires, so BROWN_SEAGRASS.get() cannot
     * return a feature before then; the feature is built with
     * ProbabilityFeatureConfiguration.f_67858_.
     */
    public static final RegistryObject<BrownSeagrassFeature> BROWN_SEAGRASS =
            FEATURES.register("brown_seagrass", () -> new BrownSeagrassFeature(ProbabilityFeatureConfiguration.f_67858_));

    public static void bootstrap(BootstapContext<ConfiguredFeature<?, ?>> context) {
    }

    public static void register(IEventBus eventBus) {
        FEATURES.register(eventBus);
    }
}
