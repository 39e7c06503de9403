package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileConfig;

/**
 * Stand-in for the host's ForgeConfigSpec: the list of a config's values with their defaults and
 * comments, laid over a night-config TOML config once the loader hands one in. Values cannot be
 * read, set or saved before then.
 */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> sectionComments;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
        this.values = values;
        this.sectionComments = sectionComments;
        for (ConfigValue<?> value : values) {
            value.spec = this;
        }
    }

    /**
     * Lays the spec over a loaded config: missing or mistyped values get their defaults, comments
     * are written, and a file config is saved back.
     */
    public void setConfig(CommentedConfig config) {
        for (ConfigValue<?> value : values) {
            Object current = config.get(value.path);
            if (current == null || !value.defaultValue.getClass().isInstance(current)) {
                config.set(value.path, value.defaultValue);
            }
            if (value.comment != null) {
                config.setComment(value.path, value.comment);
            }
        }
        sectionComments.forEach(config::setComment);
        this.config = config;
        if (config instanceof FileConfig file) {
            file.save();
        }
    }

    public boolean isLoaded() {
        return config != null;
    }

    /**
     * Writes the current values to the config's file.
     */
    public void save() {
        if (config == null) {
            throw new IllegalStateException("Cannot save config value without assigned Config object present");
        }
        if (config instanceof FileConfig file) {
            file.save();
        }
    }

    private CommentedConfig loadedConfig() {
        if (config == null) {
            throw new IllegalStateException("Cannot get config value before config is loaded.");
        }
        return config;
    }

    /** Collects sections and values in order and builds the spec. */
    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private final List<String> currentPath = new ArrayList<>();
        private String pendingComment;

        /** The comment for the next section or value. */
        public Builder comment(String comment) {
            this.pendingComment = comment;
            return this;
        }

        /** Opens a section; the following values live inside it until {@link #pop()}. */
        public Builder push(String section) {
            currentPath.add(section);
            if (pendingComment != null) {
                sectionComments.put(List.copyOf(currentPath), pendingComment);
                pendingComment = null;
            }
            return this;
        }

        public Builder pop() {
            if (currentPath.isEmpty()) {
                throw new IllegalStateException("Attempted to pop a section that was never pushed");
            }
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            BooleanValue value = new BooleanValue(path(name), defaultValue, pendingComment);
            pendingComment = null;
            values.add(value);
            return value;
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(currentPath);
            path.add(name);
            return List.copyOf(path);
        }

        public ForgeConfigSpec build() {
            if (!currentPath.isEmpty()) {
                throw new IllegalStateException("Section " + currentPath + " was pushed but never popped");
            }
            return new ForgeConfigSpec(List.copyOf(values), new LinkedHashMap<>(sectionComments));
        }
    }

    /** One value of the spec, read from and written to the loaded config. */
    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        public List<String> getPath() {
            return path;
        }

        /**
         * Throws IllegalStateException before the config is loaded.
         */
        public T get() {
            T value = spec.loadedConfig().get(path);
            return value != null ? value : defaultValue;
        }

        /**
         * Throws IllegalStateException before the config is loaded; the file changes only on
         * {@link ForgeConfigSpec#save()}.
         */
        public void set(T value) {
            spec.loadedConfig().set(path, value);
        }
    }

    /** A true/false value. */
    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue, String comment) {
            super(path, defaultValue, comment);
        }
    }
}
