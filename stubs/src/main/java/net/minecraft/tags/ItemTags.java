// Stand-in for Minecraft's ItemTags (host program, not rebuilt): one shared TagKey per item tag name.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    private static final Map<ResourceLocation, TagKey<Item>> TAGS = new HashMap<>();

    public static TagKey<Item> create(ResourceLocation name) {
        return TAGS.computeIfAbsent(name, key -> new TagKey<>());
    }
}
