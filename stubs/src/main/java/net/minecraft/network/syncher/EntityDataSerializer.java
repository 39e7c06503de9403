package net.minecraft.network.syncher;

import java.util.function.UnaryOperator;

/** Stand-in for the host's EntityDataSerializer: the kind of value an entity data slot holds. */
public final class EntityDataSerializer<T> {
    private final String name;
    private final UnaryOperator<T> copy;

    EntityDataSerializer(String name, UnaryOperator<T> copy) {
        this.name = name;
        this.copy = copy;
    }

    /** A copy of the value as it travels to the other side (the value itself when it cannot change). */
    public T copy(T value) {
        return copy.apply(value);
    }

    @Override
    public String toString() {
        return "EntityDataSerializer[" + name + "]";
    }
}
