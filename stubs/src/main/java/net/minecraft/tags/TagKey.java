package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryManager;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the host's TagKey: an interned (registry, tag id) pair; members come from data files. */
public final class TagKey<T> {
    private static final Map<String, TagKey<?>> INTERNED = new ConcurrentHashMap<>();

    private final ResourceKey<? extends Registry<T>> registry;
    private final ResourceLocation location;
    private volatile Set<ResourceLocation> members;

    private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }

    /** The tag with this id in the given registry. */
    @SuppressWarnings("unchecked")
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return (TagKey<T>) INTERNED.computeIfAbsent(registry.m_135782_() + " / " + location,
                k -> new TagKey<>(registry, location));
    }

    /** The key of the registry the tag is for. */
    public ResourceKey<? extends Registry<T>> registry() {
        return registry;
    }

    /** The id of the tag. */
    public ResourceLocation location() {
        return location;
    }

    /**
     * Whether the value is in this tag: its registry id is listed in
     * data/NS/tags/KIND/PATH.json on the class path (KIND being the registry's name, plural for
     * blocks, entity_types, fluids, game_events and items; "#ns:path" entries take in another
     * tag). Read once per tag.
     */
    public boolean contains(T value) {
        ResourceLocation id = RegistryManager.getRegistry(registry).getKey(value);
        return id != null && members().contains(id);
    }

    private Set<ResourceLocation> members() {
        Set<ResourceLocation> result = members;
        if (result == null) {
            result = new HashSet<>();
            collect(registry, location, result, new HashSet<>());
            members = result;
        }
        return result;
    }

    private static void collect(ResourceKey<?> registry, ResourceLocation tag, Set<ResourceLocation> out,
                                Set<ResourceLocation> seen) {
        if (!seen.add(tag)) {
            return;
        }
        String kind = registry.m_135782_().m_135815_();
        String folder = Set.of("block", "entity_type", "fluid", "game_event", "item").contains(kind) ? kind + "s" : kind;
        String file = "data/" + tag.m_135827_() + "/tags/" + folder + "/" + tag.m_135815_() + ".json";
        try {
            Enumeration<URL> urls = TagKey.class.getClassLoader().getResources(file);
            while (urls.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(urls.nextElement().openStream(),
                        StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    if (!json.has("values")) {
                        continue;
                    }
                    for (JsonElement entry : json.getAsJsonArray("values")) {
                        String name = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString()
                                : entry.getAsString();
                        if (name.startsWith("#")) {
                            collect(registry, ResourceLocation.parse(name.substring(1)), out, seen);
                        } else {
                            out.add(ResourceLocation.parse(name));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read tag file " + file, e);
        }
    }

    @Override
    public String toString() {
        return "TagKey[" + registry.m_135782_() + " / " + location + "]";
    }
}
