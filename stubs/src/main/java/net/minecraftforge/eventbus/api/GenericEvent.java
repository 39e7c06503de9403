package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

/**
 * Stand-in for the host's GenericEvent: an event that carries a type argument, such as
 * {@code AttachCapabilitiesEvent<Entity>}. A listener declared for {@code Event<X>} only receives
 * events whose generic type is exactly X.
 */
public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) {
        this.type = type;
    }

    public Type getGenericType() {
        return type;
    }
}
