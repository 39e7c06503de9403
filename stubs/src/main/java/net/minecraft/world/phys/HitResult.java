package net.minecraft.world.phys;

/** Stand-in for the host's HitResult: what a ray hit, and where. */
public abstract class HitResult {
    protected final Vec3 location;

    protected HitResult(Vec3 location) {
        this.location = location;
    }

    /** The point where the ray stopped. */
    public Vec3 m_82450_() {
        return location;
    }

    /** Whether the ray hit a block, an entity or nothing. */
    public abstract Type m_6662_();

    /** Stand-in for the host's HitResult.Type. */
    public enum Type {
        MISS,
        BLOCK,
        ENTITY
    }
}
