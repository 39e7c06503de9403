package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.minecraft.util.StringRepresentable;

/** Stand-in for the host's EnumProperty: a property holding one constant of an enum. */
public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
    protected EnumProperty(String name, Class<T> valueClass, Collection<T> values) {
        super(name, valueClass, List.copyOf(values));
    }

    /** A new property taking every constant of the given enum. */
    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> m_61587_(String name, Class<T> valueClass) {
        return new EnumProperty<>(name, valueClass, Arrays.asList(valueClass.getEnumConstants()));
    }

    /** A new property taking only the given constants. */
    @SafeVarargs
    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> of(String name, Class<T> valueClass, T... values) {
        return new EnumProperty<>(name, valueClass, Arrays.asList(values));
    }

    @Override
    public String getName(T value) {
        return value.m_7912_();
    }
}
