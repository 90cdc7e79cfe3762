// Stand-in for Minecraft's GsonHelper (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class GsonHelper {
    private static JsonElement required(JsonObject json, String memberName, String expected) {
        if (!json.has(memberName)) {
            throw new JsonSyntaxException("Missing " + memberName + ", expected to find " + expected);
        }
        return json.get(memberName);
    }

    public static String m_13906_(JsonObject json, String memberName) {
        JsonElement element = required(json, memberName, "a string");
        if (!element.isJsonPrimitive()) {
            throw new JsonSyntaxException("Expected " + memberName + " to be a string, was " + element);
        }
        return element.getAsString();
    }

    public static Item m_13909_(JsonObject json, String memberName) {
        String id = m_13906_(json, memberName);
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) {
            throw new JsonSyntaxException("Expected " + memberName + " to be an item, was unknown string '" + id + "'");
        }
        return item;
    }

    public static int m_13927_(JsonObject json, String memberName) {
        JsonElement element = required(json, memberName, "a Int");
        if (!element.isJsonPrimitive() || !element.getAsJsonPrimitive().isNumber()) {
            throw new JsonSyntaxException("Expected " + memberName + " to be a Int, was " + element);
        }
        return element.getAsInt();
    }

    public static int m_13824_(JsonObject json, String memberName, int fallback) {
        return json.has(memberName) ? m_13927_(json, memberName) : fallback;
    }

    public static float m_13915_(JsonObject json, String memberName) {
        JsonElement element = required(json, memberName, "a Float");
        if (!element.isJsonPrimitive() || !element.getAsJsonPrimitive().isNumber()) {
            throw new JsonSyntaxException("Expected " + memberName + " to be a Float, was " + element);
        }
        return element.getAsFloat();
    }

    public static JsonObject m_13930_(JsonObject json, String memberName) {
        JsonElement element = required(json, memberName, "a JsonObject");
        if (!element.isJsonObject()) {
            throw new JsonSyntaxException("Expected " + memberName + " to be a JsonObject, was " + element);
        }
        return element.getAsJsonObject();
    }

    public static JsonArray m_13933_(JsonObject json, String memberName) {
        JsonElement element = required(json, memberName, "a JsonArray");
        if (!element.isJsonArray()) {
            throw new JsonSyntaxException("Expected " + memberName + " to be a JsonArray, was " + element);
        }
        return element.getAsJsonArray();
    }
}
