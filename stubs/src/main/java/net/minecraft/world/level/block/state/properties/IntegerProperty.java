package net.minecraft.world.level.block.state.properties;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the host's IntegerProperty: a property holding a whole number in a range. */
public class IntegerProperty extends Property<Integer> {
    protected IntegerProperty(String name, int min, int max) {
        super(name, Integer.class, range(name, min, max));
    }

    /** A new property with the values min to max, both included. */
    public static IntegerProperty m_61631_(String name, int min, int max) {
        return new IntegerProperty(name, min, max);
    }

    private static List<Integer> range(String name, int min, int max) {
        if (min < 0 || max <= min) {
            throw new IllegalArgumentException("Bad range for property " + name + ": " + min + ".." + max);
        }
        List<Integer> values = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            values.add(i);
        }
        return values;
    }

    @Override
    public String getName(Integer value) {
        return value.toString();
    }
}
