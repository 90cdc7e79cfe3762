// Stand-in for Forge's IForgeRegistry (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceLocation getRegistryName();

    ResourceLocation getKey(V value);

    V getValue(ResourceLocation key);

    Collection<V> getValues();

    Set<ResourceLocation> getKeys();

    void register(ResourceLocation key, V value);
}
