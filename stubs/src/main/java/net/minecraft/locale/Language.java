// Stand-in for Minecraft's Language (host program, not rebuilt): the en_us translations of the loaded mods; an unknown key reads as itself.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

public final class Language {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    // As the client does for each namespace: assets/<namespace>/lang/en_us.json.
    public static void loadFromClasspath(ClassLoader loader, String namespace) {
        try (Reader reader = new InputStreamReader(loader.getResource("assets/" + namespace + "/lang/en_us.json").openStream(), StandardCharsets.UTF_8)) {
            JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(entry -> TRANSLATIONS.put(entry.getKey(), entry.getValue().getAsString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String translate(String key) {
        return TRANSLATIONS.getOrDefault(key, key);
    }
}
