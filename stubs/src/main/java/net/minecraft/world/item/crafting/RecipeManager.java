// Stand-in for Minecraft's RecipeManager (host program, not rebuilt): loads the recipe JSON on the classpath and answers lookups.
package net.minecraft.world.item.crafting;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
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

    // Data-pack reload: every .json under data/<namespace>/recipes/ in each classpath root, in id
    // order; a recipe that fails to parse is reported and skipped.
    public void loadFromClasspath(ClassLoader loader) {
        Map<ResourceLocation, URL> files = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
        try {
            Enumeration<URL> roots = loader.getResources("data");
            while (roots.hasMoreElements()) {
                findRecipeFiles(roots.nextElement(), files);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map.Entry<ResourceLocation, URL> file : files.entrySet()) {
            try (InputStream in = file.getValue().openStream(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                byId.put(file.getKey(), fromJson(file.getKey(), json));
            } catch (IllegalArgumentException | IllegalStateException | JsonParseException | IOException e) {
                System.err.println("Parsing error loading recipe " + file.getKey() + ": " + e);
            }
        }
    }

    private static void findRecipeFiles(URL root, Map<ResourceLocation, URL> files) throws IOException {
        if (root.getProtocol().equals("jar")) {
            JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
            String base = root.toString().substring(0, root.toString().indexOf("!/") + 2);
            for (JarEntry entry : Collections.list(jar.entries())) {
                addIfRecipe(entry.getName(), new URL(base + entry.getName()), files);
            }
            return;
        }
        Path dataDir;
        try {
            dataDir = Paths.get(root.toURI());
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        Path classpathRoot = dataDir.getParent();
        try (Stream<Path> walk = Files.walk(dataDir)) {
            for (Path path : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
                addIfRecipe(classpathRoot.relativize(path).toString().replace('\\', '/'), path.toUri().toURL(), files);
            }
        }
    }

    private static void addIfRecipe(String name, URL url, Map<ResourceLocation, URL> files) {
        String[] parts = name.split("/", 4);
        if (parts.length == 4 && parts[0].equals("data") && parts[2].equals("recipes") && parts[3].endsWith(".json")) {
            files.put(new ResourceLocation(parts[1], parts[3].substring(0, parts[3].length() - ".json".length())), url);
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
        return byId.values();
    }
}
