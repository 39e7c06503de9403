package net.minecraft.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraftforge.registries.RegistryManager;

/**
 * Stand-in for the host's RegistryDataLoader: fills the data registries from the JSON files on the
 * class path. The stand-in reads the structures (data/NAMESPACE/worldgen/structure/PATH.json) whose
 * type is registered and builds from the common settings alone; other files are left unread.
 */
public class RegistryDataLoader {
    private static final String STRUCTURES = "worldgen/structure/";

    /** Reads the structures into the registries. */
    public static void load(RegistryAccess.Simple registries) {
        MappedRegistry<Structure> structures = registries.registry(Registries.f_256944_);
        for (String file : listData()) {
            // data/NAMESPACE/worldgen/structure/PATH.json
            String rest = file.substring("data/".length());
            int slash = rest.indexOf('/');
            if (slash < 0 || !rest.startsWith(STRUCTURES, slash + 1) || !rest.endsWith(".json")) {
                continue;
            }
            String namespace = rest.substring(0, slash);
            String path = rest.substring(slash + 1 + STRUCTURES.length(), rest.length() - ".json".length());
            JsonObject json = readJson(file);
            if (json == null || !json.has("type")) {
                continue;
            }
            StructureType<?> type = RegistryManager.getRegistry(Registries.f_256938_)
                    .getValue(ResourceLocation.parse(json.get("type").getAsString()));
            if (type != null && type.codec() instanceof Structure.SettingsCodec<?> codec) {
                // Minecraft decodes the whole structure JSON with the type's codec; this stub
                // passes only the biomes, step and terrain adaptation on as raw text, with an
                // absent field as an empty string, and ignores the type's own fields.
                Structure structure = codec.build(new Structure.StructureSettings(text(json.get("biomes")),
                        text(json.get("step")), text(json.get("terrain_adaptation"))));
                structures.register(ResourceKey.m_135785_(Registries.f_256944_, new ResourceLocation(namespace, path)), structure);
            }
        }
    }

    private static String text(JsonElement element) {
        if (element == null) {
            return "";
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    private static JsonObject readJson(String file) {
        try (InputStream in = RegistryDataLoader.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) {
                return null;
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Could not read " + file, e);
        }
    }

    /** Every file under data/ on the class path, as a path relative to the class path root. */
    private static List<String> listData() {
        List<String> files = new ArrayList<>();
        try {
            Enumeration<URL> roots = RegistryDataLoader.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                // Only directory and jar roots are walked; a data root reached through any other
                // URL protocol is skipped without error.
                if ("file".equals(url.getProtocol())) {
                    Path dir = Path.of(url.toURI());
                    try (Stream<Path> walk = Files.walk(dir)) {
                        walk.filter(Files::isRegularFile)
                                .forEach(p -> files.add("data/" + dir.relativize(p).toString().replace('\\', '/')));
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                        JarEntry entry = entries.nextElement();
                        if (!entry.isDirectory() && entry.getName().startsWith("data/")) {
                            files.add(entry.getName());
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Could not list the data files", e);
        }
        return files;
    }
}
