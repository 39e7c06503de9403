package net.minecraft.world.item;

/** Stand-in for the host's Tier: the material level of a tool (the mod only builds ForgeTiers). */
public interface Tier {
    /** How many uses a tool of this tier lasts. */
    int m_6609_();
}
