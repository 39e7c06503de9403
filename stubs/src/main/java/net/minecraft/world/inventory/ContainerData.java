package net.minecraft.world.inventory;

/** Stand-in for the host's ContainerData: numbered int values a menu shows (progress, energy). */
public interface ContainerData {
    /** The value at an index. */
    int m_6413_(int index);

    /** Sets the value at an index. */
    void m_8050_(int index, int value);

    /** Number of values. */
    int m_6499_();
}
