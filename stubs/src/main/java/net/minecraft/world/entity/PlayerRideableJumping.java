package net.minecraft.world.entity;

/** Stand-in for the host's PlayerRideableJumping: a mount whose rider charges a jump. */
public interface PlayerRideableJumping {
    /** Stores the charged jump power (0 to 100) of the rider. */
    void m_7888_(int jumpPower);

    /** Whether the rider may charge a jump. */
    boolean m_7132_();

    /** The rider starts a jump with the given power. */
    void m_7199_(int jumpPower);

    /** The rider releases the jump. */
    void m_8012_();

    /** Ticks left before the next jump. */
    int m_245614_();
}
