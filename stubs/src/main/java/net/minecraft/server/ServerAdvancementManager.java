package net.minecraft.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for the host's ServerAdvancementManager: the advancements read from the class path
 * under data/NAMESPACE/advancements/PATH.json (their criteria and requirements), kept once read.
 */
public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

    /** The advancement with the id, or null when no such file exists. */
    @Nullable
    public Advancement m_136041_(ResourceLocation id) {
        Advancement advancement = advancements.get(id);
        if (advancement == null) {
            advancement = read(id);
            if (advancement != null) {
                advancements.put(id, advancement);
            }
        }
        return advancement;
    }

    @Nullable
    private static Advancement read(ResourceLocation id) {
        // Unlike Minecraft, which loads all advancements on data reload, this stub reads one file
        // on its first lookup and keeps only the criterion names and requirements.
        String path = "/data/" + id.m_135827_() + "/advancements/" + id.m_135815_() + ".json";
        try (InputStream in = ServerAdvancementManager.class.getResourceAsStream(path)) {
            if (in == null) {
                return null;
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                List<String> criteria = new ArrayList<>();
                if (json.has("criteria")) {
                    criteria.addAll(json.getAsJsonObject("criteria").keySet());
                }
                List<List<String>> requirements = new ArrayList<>();
                // An absent requirements array stays an empty list here, whereas Minecraft's
                // loader makes one group for each criterion.
                if (json.has("requirements")) {
                    for (JsonElement group : json.getAsJsonArray("requirements")) {
                        List<String> names = new ArrayList<>();
                        for (JsonElement name : (JsonArray) group) {
                            names.add(name.getAsString());
                        }
                        requirements.add(names);
                    }
                }
                return new Advancement(id, criteria, requirements);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read advancement " + id, e);
        }
    }
}
