package net.minecraft.stats;

/** Stand-in for the host's Stat: one statistic, a kind and the value it counts for. */
public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    Stat(StatType<T> type, T value) {
        this.type = type;
        this.value = value;
    }

    /** The kind of statistic. */
    public StatType<T> getType() {
        return type;
    }

    /** The value it counts for. */
    public T getValue() {
        return value;
    }

    @Override
    public String toString() {
        return type + ":" + value;
    }
}
