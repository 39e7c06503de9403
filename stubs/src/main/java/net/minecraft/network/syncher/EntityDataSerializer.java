package net.minecraft.network.syncher;

/** Stand-in for the host's EntityDataSerializer: the kind of value an entity data slot holds. */
public final class EntityDataSerializer<T> {
    private final String name;

    EntityDataSerializer(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "EntityDataSerializer[" + name + "]";
    }
}
