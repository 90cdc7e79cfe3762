// Stand-in for Forge's Tags (host program, not rebuilt): the item tags the mod reads.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class Tags {
    public static class Items {
        public static final TagKey<Item> TOOLS = ItemTags.create(new ResourceLocation("forge", "tools"));
    }
}
