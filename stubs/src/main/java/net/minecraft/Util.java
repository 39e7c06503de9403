package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for the host's Util: small general helpers. */
public class Util {
    private Util() {
    }

    /** Runs the initializer on the object and returns the object. */
    public static <T> T m_137469_(T object, Consumer<? super T> initializer) {
        initializer.accept(object);
        return object;
    }
}
