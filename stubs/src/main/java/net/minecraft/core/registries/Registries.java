// Stand-in for Minecraft's Registries (host program, not rebuilt): the registry keys the mod names.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.levelgen.feature.Feature;

public class Registries {
    public static final ResourceKey<Registry<Feature<?>>> f_256833_ = ResourceKey.m_135788_(new ResourceLocation("worldgen/feature"));
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = ResourceKey.m_135788_(new ResourceLocation("creative_mode_tab"));
}
