package software.bernie.geckolib.cache.object;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the host's BakedGeoModel: the bones of a .geo.json model by name. A model file not
 * found on the class path gives a model with no bones.
 */
public class BakedGeoModel {
    private final Map<String, GeoBone> bones;

    public BakedGeoModel(Map<String, GeoBone> bones) {
        this.bones = bones;
    }

    public Optional<GeoBone> getBone(String name) {
        return Optional.ofNullable(bones.get(name));
    }

    /** Reads the bone names (and parents) from assets/namespace/path on the class path. */
    public static BakedGeoModel load(ResourceLocation location) {
        Map<String, GeoBone> bones = new LinkedHashMap<>();
        String file = "assets/" + location.m_135827_() + "/" + location.m_135815_();
        try (InputStream in = BakedGeoModel.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) {
                return new BakedGeoModel(bones);
            }
            JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonArray geometry = root.getAsJsonArray("minecraft:geometry");
            if (geometry == null || geometry.isEmpty()) {
                return new BakedGeoModel(bones);
            }
            JsonArray boneList = geometry.get(0).getAsJsonObject().getAsJsonArray("bones");
            if (boneList != null) {
                for (JsonElement element : boneList) {
                    JsonObject bone = element.getAsJsonObject();
                    String name = bone.get("name").getAsString();
                    GeoBone parent = bone.has("parent") ? bones.get(bone.get("parent").getAsString()) : null;
                    bones.put(name, new GeoBone(name, parent));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Unreadable GeckoLib model " + location, e);
        }
        return new BakedGeoModel(bones);
    }
}
