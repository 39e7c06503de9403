package net.minecraftforge.eventbus.api;

/**
 * Stand-in for the host's Event: the base of every event posted on a bus. An event whose class
 * (or a superclass) carries {@link Cancelable} can be cancelled by a listener.
 */
public class Event {
    private boolean canceled;

    /**
     * True when this event's class or one of its superclasses is marked {@link Cancelable}.
     */
    public boolean isCancelable() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            if (c.isAnnotationPresent(Cancelable.class)) {
                return true;
            }
        }
        return false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Throws for an event that cannot be cancelled, as the host does.
     */
    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new UnsupportedOperationException("Attempted to cancel an uncancelable event: " + getClass().getName());
        }
        this.canceled = cancel;
    }
}
