package net.minecraft.network.chat;

/** Stand-in for the host's Component: chat text, literal or translatable, with siblings and a style. */
public interface Component {
    /** A translatable text; without a translation in the language files its text is the key itself. */
    static MutableComponent m_237115_(String key) {
        return MutableComponent.translatable(key, new Object[0]);
    }

    /** A translatable text with arguments. */
    static MutableComponent m_237110_(String key, Object... args) {
        return MutableComponent.translatable(key, args);
    }

    /** A literal text. */
    static MutableComponent m_237113_(String text) {
        return MutableComponent.literal(text);
    }

    /** An empty text. */
    static MutableComponent m_237119_() {
        return MutableComponent.literal("");
    }

    /** The plain text of this component and its siblings. */
    String getString();

    /** A mutable copy of this component, siblings included. */
    MutableComponent m_6881_();
}
