package software.bernie.geckolib.cache.object;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Stand-in for the host's BakedGeoModel: the bones of a .geo.json model by name. */
public class BakedGeoModel {
    private final Map<String, GeoBone> bones = new LinkedHashMap<>();

    /** The bones (and parents) of the model file's geometry. */
    public BakedGeoModel(JsonObject file) {
        JsonObject geometry = file.getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
        for (JsonElement element : geometry.getAsJsonArray("bones")) {
            JsonObject bone = element.getAsJsonObject();
            String name = bone.get("name").getAsString();
            GeoBone parent = bone.has("parent") ? bones.get(bone.get("parent").getAsString()) : null;
            bones.put(name, new GeoBone(name, parent));
        }
    }

    public Optional<GeoBone> getBone(String name) {
        return Optional.ofNullable(bones.get(name));
    }

    /** Every bone of the model. */
    public Collection<GeoBone> bones() {
        return bones.values();
    }
}
