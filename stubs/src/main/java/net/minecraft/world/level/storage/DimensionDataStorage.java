package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Stand-in for the host's DimensionDataStorage: a level's saved data by name. {@link #save()}
 * writes changed data into tags kept here (the stand-in's disk), from which a later lookup of a
 * name not loaded reads it back.
 */
public class DimensionDataStorage {
    private final Map<String, SavedData> loaded = new HashMap<>();
    private final Map<String, CompoundTag> saved = new HashMap<>();

    /** The data under the name: loaded, read from its saved tag, or made new. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        SavedData data = loaded.get(name);
        if (data == null) {
            CompoundTag tag = saved.get(name);
            data = tag != null ? load.apply(tag.m_128469_("data")) : create.get();
            loaded.put(name, data);
        }
        return (T) data;
    }

    /** Writes every changed data into its tag. */
    public void save() {
        loaded.forEach((name, data) -> {
            if (data.isDirty()) {
                CompoundTag tag = new CompoundTag();
                tag.m_128365_("data", data.m_7176_(new CompoundTag()));
                saved.put(name, tag);
                data.setDirty(false);
            }
        });
    }

    /** Forgets the loaded data, as a restart does; saved tags stay. */
    public void unload() {
        loaded.clear();
    }

    /** The tag saved under the name, or null. */
    public CompoundTag savedTag(String name) {
        return saved.get(name);
    }
}
