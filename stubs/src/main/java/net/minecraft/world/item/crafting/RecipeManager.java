// Stand-in for Minecraft's RecipeManager (host program, not rebuilt): loads the mod's recipe JSON and answers lookups.
package net.minecraft.world.item.crafting;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> byId = new LinkedHashMap<>();

    // Data-pack reload: every .json under data/<namespace>/recipes/ in the mod's root, in id order;
    // a recipe that fails to parse is reported and skipped.
    public void loadFromClasspath(Path root) {
        Map<ResourceLocation, Path> files = new TreeMap<>(Comparator.comparing(ResourceLocation::toString));
        Path data = root.resolve("data");
        try (Stream<Path> walk = Files.walk(data)) {
            walk.filter(Files::isRegularFile).forEach(path -> addIfRecipe(data.relativize(path), path, files));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map.Entry<ResourceLocation, Path> file : files.entrySet()) {
            try (Reader reader = Files.newBufferedReader(file.getValue())) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                // Every file found is parsed and no "conditions" entry is read, unlike Forge's
                // loader, which skips ids whose path starts with an underscore and recipes whose
                // conditions are not met.
                byId.put(file.getKey(), fromJson(file.getKey(), json));
            } catch (IllegalArgumentException | IllegalStateException | JsonParseException | IOException e) {
                System.err.println("Parsing error loading recipe " + file.getKey() + ": " + e);
            }
        }
    }

    // <namespace>/recipes/<path>.json
    private static void addIfRecipe(Path name, Path file, Map<ResourceLocation, Path> files) {
        String[] parts = name.toString().replace(name.getFileSystem().getSeparator(), "/").split("/", 3);
        if (parts.length == 3 && parts[1].equals("recipes") && parts[2].endsWith(".json")) {
            files.put(new ResourceLocation(parts[0], parts[2].substring(0, parts[2].length() - ".json".length())), file);
        }
    }

    private static Recipe<?> fromJson(ResourceLocation id, JsonObject json) {
        String type = GsonHelper.m_13906_(json, "type");
        RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(type));
        if (serializer == null) {
            throw new JsonSyntaxException("Invalid or unsupported recipe type '" + type + "'");
        }
        return serializer.m_6729_(id, json);
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        for (Recipe<?> recipe : byId.values()) {
            if (recipe.m_6671_() == type && ((T) recipe).m_5818_(container, level)) {
                return Optional.of((T) recipe);
            }
        }
        return Optional.empty();
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        List<T> recipes = new ArrayList<>();
        for (Recipe<?> recipe : byId.values()) {
            if (recipe.m_6671_() == type) {
                recipes.add((T) recipe);
            }
        }
        return recipes;
    }

    public Collection<Recipe<?>> m_44051_() {
        // The live values of the map are returned, where the game collects the recipes into a new
        // set.
        return byId.values();
    }
}
