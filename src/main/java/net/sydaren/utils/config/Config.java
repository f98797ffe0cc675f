/*
 * Loads the settings as one JSON object on the first getInstance call, then answers typed lookups
 * by key through Gson. The loaded object stays cached in a static field until something clears
 * that field.
 */
package net.sydaren.utils.config;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The mod's settings, read once: config/sydaren.json in the game directory when it exists, else
 * the defaults shipped with the mod.
 */
public class Config {

    private static final Gson GSON = new Gson();
    private static Config instance;
    private final JsonObject values;

    private Config() {
        var file = FabricLoader.getInstance().getConfigDir().resolve("sydaren.json");
        // The game directory's file wins over the bundled resource and replaces it completely, so
        // a key missing from that file is not filled in from the defaults.
        try (Reader reader = Files.exists(file) ? Files.newBufferedReader(file)
                : new InputStreamReader(Config.class.getResourceAsStream("/config/sydaren.json"), StandardCharsets.UTF_8)) {
            // getAsJsonObject throws if the top-level JSON value is not an object.
            values = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            // A read failure propagates unchecked, so getInstance fails instead of falling back to
            // the defaults.
            throw new UncheckedIOException(e);
        }
    }

    public static Config getInstance() {
        if (instance == null) instance = new Config();
        return instance;
    }

    public <T> T getValue(String key, Class<T> type) {
        // Gson returns null for a null element, so a missing key yields null; for example,
        // {"entityInside": false} gives false for that key as Boolean.class.
        return GSON.fromJson(values.get(key), type);
    }
}
