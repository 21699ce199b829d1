/*
 * Reads a JSON skill tree and records, for each skill id, the minimum prestige each of its tiers
 * requires, then answers lookups by skill and tier. Both load overloads, one for a stream and one
 * for a file path, parse the same shape: root.tree.skills is an array of objects, each with an id
 * and a tiers array, and each tier optionally has minimumPrestige. Every load writes into one
 * static map without clearing it. A later load therefore replaces skills with a matching id and
 * keeps all others. Parse errors are printed and swallowed, keeping whatever was stored before the
 * failure.
 */
package com.valravia.vaultersparadise.data;

import com.valravia.vaultersparadise.VaultersParadise;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class ExpertiseConfigLoader {

    // Map<skillId, Map<tierIndex, minPrestige>>
    private static final Map<String, Map<Integer, Integer>> skillPrestigeRequirements = new HashMap<>();

    /**
     * Private because the class only exposes static methods.
     */
    private ExpertiseConfigLoader() {}

    /**
     * Load embedded config from resources (JAR).
     */
    public static void loadEmbeddedConfig(String configFile) {
        // The path is resolved by VaultersParadise.class.getResourceAsStream. A null stream means
        // the resource is missing, and the IOException thrown for it is caught below and only
        // printed.
        try (InputStream in = VaultersParadise.class.getResourceAsStream(configFile)) {
            if (in == null) {
                throw new IOException("Embedded config not found: " + configFile);
            }
            load(in);
            VaultersParadise.LOGGER.info("Loaded embedded config: " + configFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Load config from an InputStream (JSON).
     */
    public static void load(InputStream in) {
        // InputStreamReader with no charset decodes using the platform default charset.
        try (Reader reader = new InputStreamReader(in)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            // A missing tree or skills key leads to an exception at or after this point, which the
            // catch below prints.
            JsonObject tree = root.getAsJsonObject("tree");
            JsonArray skills = tree.getAsJsonArray("skills");

            for (JsonElement skillEl : skills) {
                JsonObject skillObj = skillEl.getAsJsonObject();
                String skillId = skillObj.get("id").getAsString();

                Map<Integer, Integer> tierPrestige = new HashMap<>();
                // A tier's key is its position in the tiers array, counted from 0. For example,
                // tiers [{}, {"minimumPrestige": 3}] give {0: 0, 1: 3}.
                int tierIndex = 0;

                for (JsonElement tierEl : skillObj.getAsJsonArray("tiers")) {
                    JsonObject tierObj = tierEl.getAsJsonObject();
                    int minPrestige = tierObj.has("minimumPrestige")
                            ? tierObj.get("minimumPrestige").getAsInt()
                            : 0; // Default to 0 if omitted
                    tierPrestige.put(tierIndex++, minPrestige);
                }

                // A skill's map is stored only after all its tiers parse. If a tier fails, that
                // skill is dropped, while skills stored earlier in the same file stay.
                skillPrestigeRequirements.put(skillId, tierPrestige);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Load config from a file path.
     */
    public static void load(Path configPath) {
        // Same parsing as the stream overload. FileReader here also uses the platform default
        // charset.
        try (FileReader reader = new FileReader(configPath.toFile())) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            JsonObject tree = root.getAsJsonObject("tree");
            JsonArray skills = tree.getAsJsonArray("skills");

            for (JsonElement skillEl : skills) {
                JsonObject skillObj = skillEl.getAsJsonObject();
                String skillId = skillObj.get("id").getAsString();

                Map<Integer, Integer> tierPrestige = new HashMap<>();
                int tierIndex = 0;

                for (JsonElement tierEl : skillObj.getAsJsonArray("tiers")) {
                    JsonObject tierObj = tierEl.getAsJsonObject();
                    int minPrestige = tierObj.has("minimumPrestige")
                            ? tierObj.get("minimumPrestige").getAsInt()
                            : 0; // Default to 0 if omitted
                    tierPrestige.put(tierIndex++, minPrestige);
                }

                skillPrestigeRequirements.put(skillId, tierPrestige);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the minimum prestige required for a specific skill + tier.
     */
    public static int getMinimumPrestige(String skillId, int tier) {
        // An unknown skill, an unknown tier and an omitted minimumPrestige all give 0, so a caller
        // cannot tell them apart. For example, getMinimumPrestige("x", 5) with no "x" loaded
        // returns 0.
        return skillPrestigeRequirements.getOrDefault(skillId, Map.of()).getOrDefault(tier, 0);
    }
}
