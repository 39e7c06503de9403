package net.minecraftforge.common.capabilities;

/**
 * Stand-in for the host's Capability: a named key for one kind of capability value, compared by
 * identity. {@link CapabilityManager#get} hands out one instance per type.
 */
public class Capability<T> {
    private final String name;
    private boolean registered;

    Capability(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** True once a RegisterCapabilitiesEvent registered the type (the built-in ones always are). */
    public boolean isRegistered() {
        return registered;
    }

    void markRegistered() {
        this.registered = true;
    }

    @Override
    public String toString() {
        return "Capability[" + name + "]";
    }
}
