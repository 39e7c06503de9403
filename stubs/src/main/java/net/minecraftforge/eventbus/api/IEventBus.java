package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

/**
 * Stand-in for the host's IEventBus: listeners are added one by one or picked up from
 * {@link SubscribeEvent} methods, and {@link #post} hands an event to every listener of its type.
 */
public interface IEventBus {
    /**
     * A {@link Class} registers its static {@link SubscribeEvent} methods, any other object its
     * instance ones.
     */
    void register(Object target);

    /**
     * Adds a listener for the event type of the consumer's parameter, at normal priority.
     */
    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer);

    /** Removes a listener added through addListener, given the consumer that was added. */
    void unregister(Object target);

    /**
     * Runs every listener of the event's type in priority order and returns true when the event
     * ended cancelled.
     */
    boolean post(Event event);
}
