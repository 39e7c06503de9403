package net.minecraft.stats;

import java.util.IdentityHashMap;
import java.util.Map;

/** Stand-in for the host's StatType: a kind of statistic counted per value (per item, per block...). */
public class StatType<T> {
    private final String name;
    private final Map<T, Stat<T>> stats = new IdentityHashMap<>();

    public StatType(String name) {
        this.name = name;
    }

    /** The statistic of this kind for the value, made on first use. */
    public Stat<T> m_12902_(T value) {
        return stats.computeIfAbsent(value, v -> new Stat<>(this, v));
    }

    @Override
    public String toString() {
        return "StatType[" + name + "]";
    }
}
