package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host's CapabilityManager: one {@link Capability} instance per type name, handed
 * out before or after the type is registered.
 */
public final class CapabilityManager {
    private static final Map<String, Capability<?>> CAPABILITIES = new HashMap<>();

    private CapabilityManager() {
    }

    public static <T> Capability<T> get(CapabilityToken<T> token) {
        return get(token.getType(), false);
    }

    @SuppressWarnings("unchecked")
    static synchronized <T> Capability<T> get(String name, boolean registering) {
        Capability<T> cap = (Capability<T>) CAPABILITIES.computeIfAbsent(name, Capability::new);
        if (registering) {
            cap.markRegistered();
        }
        return cap;
    }
}
