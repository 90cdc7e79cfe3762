// Stand-in for Minecraft's Ingredient (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items;
    private final List<TagKey<Item>> tags;

    private Ingredient(List<Item> items, List<TagKey<Item>> tags) {
        this.items = items;
        this.tags = tags;
    }

    public static Ingredient m_43929_(ItemLike... items) {
        List<Item> list = new ArrayList<>();
        for (ItemLike item : items) {
            list.add(item.m_5456_());
        }
        return new Ingredient(list, List.of());
    }

    public static Ingredient m_43917_(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            throw new JsonSyntaxException("Item cannot be null");
        }
        List<Item> items = new ArrayList<>();
        List<TagKey<Item>> tags = new ArrayList<>();
        if (json.isJsonObject()) {
            readValue(json.getAsJsonObject(), items, tags);
        } else if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            for (JsonElement element : array) {
                // A non-object array entry fails here with Gson's IllegalStateException, where the
                // game converts it through GsonHelper and throws a JsonSyntaxException naming the
                // field.
                readValue(element.getAsJsonObject(), items, tags);
            }
        } else {
            throw new JsonSyntaxException("Expected item to be object or array of objects");
        }
        return new Ingredient(items, tags);
    }

    private static void readValue(JsonObject json, List<Item> items, List<TagKey<Item>> tags) {
        if (json.has("item") && json.has("tag")) {
            throw new JsonParseException("An ingredient entry is either a tag or an item, not both");
        } else if (json.has("item")) {
            items.add(GsonHelper.m_13909_(json, "item"));
        } else if (json.has("tag")) {
            tags.add(ItemTags.create(new ResourceLocation(GsonHelper.m_13906_(json, "tag"))));
        } else {
            throw new JsonParseException("An ingredient entry needs either a tag or an item");
        }
    }

    public static Ingredient m_43940_(FriendlyByteBuf buffer) {
        int size = buffer.m_130242_();
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            items.add(buffer.m_130267_().m_41720_());
        }
        return new Ingredient(items, List.of());
    }

    // Tags are resolved now, so the other side gets plain items.
    public void m_43923_(FriendlyByteBuf buffer) {
        ItemStack[] stacks = m_43908_();
        buffer.m_130130_(stacks.length);
        for (ItemStack stack : stacks) {
            buffer.m_130055_(stack);
        }
    }

    public ItemStack[] m_43908_() {
        List<ItemStack> stacks = new ArrayList<>();
        for (Item item : items) {
            stacks.add(new ItemStack(item));
        }
        for (TagKey<Item> tag : tags) {
            for (Item item : tag.entries) {
                stacks.add(new ItemStack(item));
            }
        }
        return stacks.toArray(new ItemStack[0]);
    }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) {
            return false;
        }
        if (items.isEmpty() && tags.isEmpty()) {
            return stack.m_41619_();
        }
        return items.contains(stack.m_41720_()) || tags.stream().anyMatch(stack::m_204117_);
    }
}
