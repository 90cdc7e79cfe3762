// Stand-in for Minecraft's GsonHelper (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.util;

import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class GsonHelper {
    private static JsonElement required(JsonObject json, String memberName, String expected, Predicate<JsonElement> isExpected) {
        if (!json.has(memberName)) {
            throw new JsonSyntaxException("Missing " + memberName + ", expected to find " + expected);
        }
        JsonElement element = json.get(memberName);
        if (!isExpected.test(element)) {
            // The message shows the element's own JSON, whereas Minecraft names only its kind,
            // such as "an array".
            throw new JsonSyntaxException("Expected " + memberName + " to be " + expected + ", was " + element);
        }
        return element;
    }

    private static boolean isNumber(JsonElement element) {
        return element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber();
    }

    public static String m_13906_(JsonObject json, String memberName) {
        return required(json, memberName, "a string", JsonElement::isJsonPrimitive).getAsString();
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
        return required(json, memberName, "a Int", GsonHelper::isNumber).getAsInt();
    }

    public static int m_13824_(JsonObject json, String memberName, int fallback) {
        return json.has(memberName) ? m_13927_(json, memberName) : fallback;
    }

    public static float m_13915_(JsonObject json, String memberName) {
        return required(json, memberName, "a Float", GsonHelper::isNumber).getAsFloat();
    }

    public static JsonObject m_13930_(JsonObject json, String memberName) {
        return required(json, memberName, "a JsonObject", JsonElement::isJsonObject).getAsJsonObject();
    }

    public static JsonArray m_13933_(JsonObject json, String memberName) {
        return required(json, memberName, "a JsonArray", JsonElement::isJsonArray).getAsJsonArray();
    }
}
