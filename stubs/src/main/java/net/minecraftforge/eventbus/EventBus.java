package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Stand-in for the host's EventBus: a plain list of listeners. {@link #post} runs those whose event
 * type matches, highest priority first and in the order they were added within one priority,
 * skipping cancelled events unless the listener asked for them.
 */
public class EventBus implements IEventBus {
    private final String name;
    private final List<Listener> listeners = new ArrayList<>();
    private final Set<Object> registered = Collections.newSetFromMap(new IdentityHashMap<>());

    public EventBus(String name) {
        this.name = name;
    }

    /**
     * One attached listener. {@code type} is null for a lambda added through
     * {@link #addListener(Consumer)}, whose parameter type cannot be read back; such a listener
     * is offered every event and its own cast decides.
     */
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Type genericType,
                            Consumer<Event> call) {
    }

    /**
     * Registering the same class or object a second time does nothing.
     */
    @Override
    public void register(Object target) {
        synchronized (this) {
            if (!registered.add(target)) {
                return;
            }
        }
        boolean statics = target instanceof Class<?>;
        Class<?> owner = statics ? (Class<?>) target : target.getClass();
        int found = 0;
        for (Class<?> c = owner; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
                if (subscribe == null || Modifier.isStatic(method.getModifiers()) != statics) {
                    continue;
                }
                Class<?>[] params = method.getParameterTypes();
                if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                    throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
                }
                Type generic = null;
                if (method.getGenericParameterTypes()[0] instanceof ParameterizedType p
                        && p.getActualTypeArguments()[0] instanceof Class<?> arg) {
                    generic = arg;
                }
                method.setAccessible(true);
                Object receiver = statics ? null : target;
                add(new Listener(subscribe.priority(), subscribe.receiveCanceled(), params[0], generic,
                        event -> invoke(method, receiver, event)));
                found++;
            }
        }
        if (found == 0) {
            throw new IllegalArgumentException(owner.getName() + " has no @SubscribeEvent methods, but register was called anyway ("
                    + (statics ? "static" : "instance") + " methods on bus " + name + ")");
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        add(new Listener(EventPriority.NORMAL, false, null, null, (Consumer<Event>) consumer));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        add(new Listener(priority, receiveCancelled, eventType, null, (Consumer<Event>) consumer));
    }

    private synchronized void add(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public synchronized void unregister(Object target) {
        listeners.removeIf(listener -> listener.call() == target);
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        snapshot.sort(Comparator.comparing(Listener::priority));
        for (Listener listener : snapshot) {
            if (listener.type() != null && !listener.type().isInstance(event)) {
                continue;
            }
            if (listener.genericType() != null && event instanceof GenericEvent<?> generic
                    && !listener.genericType().equals(generic.getGenericType())) {
                continue;
            }
            if (event.isCanceled() && !listener.receiveCanceled()) {
                continue;
            }
            if (listener.type() != null) {
                listener.call().accept(event);
            } else {
                invokeUntyped(listener.call(), event);
            }
        }
        return event.isCanceled();
    }

    /**
     * Offers an event to a lambda listener. A lambda's first act is the cast to its parameter
     * type; a ClassCastException thrown right here (the lambda's own frame is hidden) means the
     * event is not of that type, so the listener is skipped. One thrown deeper comes from the
     * listener's body and is passed on.
     */
    private void invokeUntyped(Consumer<Event> call, Event event) {
        try {
            call.accept(event);
        } catch (ClassCastException e) {
            StackTraceElement[] trace = e.getStackTrace();
            boolean ownCast = trace.length > 0 && trace[0].getClassName().equals(EventBus.class.getName())
                    && trace[0].getMethodName().equals("invokeUntyped");
            if (!ownCast) {
                throw e;
            }
        }
    }

    private static void invoke(Method method, Object receiver, Event event) {
        try {
            method.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException r) {
                throw r;
            }
            if (cause instanceof Error err) {
                throw err;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return "EventBus[" + name + ", " + listeners.size() + " listeners]";
    }
}
