package net.minecraft.util;

/** Stand-in for the host's StringRepresentable: a value with a lower-case serialized name. */
public interface StringRepresentable {
    /** The serialized name (used in block state property values). */
    String m_7912_();
}
