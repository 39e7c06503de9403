package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.Optional;

/** Stand-in for the host's Property: a named block state property with a fixed list of values. */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> valueClass;
    private final List<T> values;

    protected Property(String name, Class<T> valueClass, List<T> values) {
        this.name = name;
        this.valueClass = valueClass;
        this.values = List.copyOf(values);
    }

    /** The property's name, as in "facing". */
    public String getName() {
        return name;
    }

    /** The class of the property's values. */
    public Class<T> getValueClass() {
        return valueClass;
    }

    /** Every value the property can take, in order. */
    public List<T> getPossibleValues() {
        return values;
    }

    /** The serialized name of a value, as in "north" or "true". */
    public abstract String getName(T value);

    /** The value with the given serialized name, if there is one. */
    public Optional<T> getValue(String valueName) {
        for (T value : values) {
            if (getName(value).equals(valueName)) {
                return Optional.of(value);
            }
        }
        return Optional.empty();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{name=" + name + ", values=" + values + "}";
    }
}
