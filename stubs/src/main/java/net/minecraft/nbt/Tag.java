package net.minecraft.nbt;

/** Stand-in for the host's Tag: one value of a named binary tag tree. */
public interface Tag {
    /** The type id of this tag (10 for a compound). */
    byte m_7060_();

    /** A deep copy of this tag. */
    Tag m_6426_();
}
