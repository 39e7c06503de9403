package net.minecraft.network.syncher;

import net.minecraft.world.entity.Entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for the host's SynchedEntityData: an entity's data slots and their values. A changed
 * value is marked dirty until the server packs it for the clients.
 */
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> LAST_ID_BY_CLASS = new HashMap<>();

    private final Entity entity;
    private final Map<Integer, DataItem<?>> items = new HashMap<>();
    private boolean isDirty;

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    /** A new slot for the class; ids follow those of its superclasses. */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        synchronized (LAST_ID_BY_CLASS) {
            int id;
            if (LAST_ID_BY_CLASS.containsKey(owner)) {
                id = LAST_ID_BY_CLASS.get(owner) + 1;
            } else {
                id = 0;
                for (Class<?> c = owner.getSuperclass(); c != null; c = c.getSuperclass()) {
                    if (LAST_ID_BY_CLASS.containsKey(c)) {
                        id = LAST_ID_BY_CLASS.get(c) + 1;
                        break;
                    }
                }
            }
            LAST_ID_BY_CLASS.put(owner, id);
            return new EntityDataAccessor<>(id, serializer);
        }
    }

    /** Defines the slot with its first value; a slot may be defined only once. */
    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
        if (items.containsKey(accessor.getId())) {
            throw new IllegalArgumentException("Duplicate id value for " + accessor.getId() + "!");
        }
        items.put(accessor.getId(), new DataItem<>(accessor, value));
    }

    /** The value in the slot. */
    public <T> T m_135370_(EntityDataAccessor<T> accessor) {
        return item(accessor).value;
    }

    /** Sets the value; when it changes it turns dirty and the entity is told through its data-updated hook. */
    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
        DataItem<T> item = item(accessor);
        if (!Objects.equals(item.value, value)) {
            item.value = value;
            entity.m_7350_(accessor);
            item.dirty = true;
            isDirty = true;
        }
    }

    @SuppressWarnings("unchecked")
    private <T> DataItem<T> item(EntityDataAccessor<T> accessor) {
        DataItem<T> item = (DataItem<T>) items.get(accessor.getId());
        if (item == null) {
            throw new IllegalStateException("Unknown entity data " + accessor + " for " + entity);
        }
        return item;
    }

    /** Whether a value changed since the server last packed them. */
    public boolean isDirty() {
        return isDirty;
    }

    /** The changed values, copied for sending; they are clean afterwards. */
    public List<DataValue<?>> packDirty() {
        List<DataValue<?>> dirty = new ArrayList<>();
        for (DataItem<?> item : items.values()) {
            if (item.dirty) {
                item.dirty = false;
                dirty.add(item.pack());
            }
        }
        isDirty = false;
        return dirty;
    }

    /** The values that differ from their defaults, copied for a client that starts seeing the entity. */
    public List<DataValue<?>> getNonDefaultValues() {
        List<DataValue<?>> values = new ArrayList<>();
        for (DataItem<?> item : items.values()) {
            if (!Objects.equals(item.initialValue, item.value)) {
                values.add(item.pack());
            }
        }
        return values;
    }

    /** Takes the values the server sent (on the client's copy); the entity is told of each. */
    @SuppressWarnings("unchecked")
    public void assignValues(List<DataValue<?>> values) {
        for (DataValue<?> value : values) {
            DataItem<Object> item = (DataItem<Object>) items.get(value.id());
            item.value = value.value();
            entity.m_7350_(item.accessor);
        }
    }

    private static final class DataItem<T> {
        private final EntityDataAccessor<T> accessor;
        private final T initialValue;
        private T value;
        private boolean dirty;

        private DataItem(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.initialValue = value;
            this.value = value;
        }

        private DataValue<T> pack() {
            return new DataValue<>(accessor.getId(), accessor.getSerializer().copy(value));
        }
    }

    /** One slot's value as it travels to the client. */
    public record DataValue<T>(int id, T value) {
    }
}
