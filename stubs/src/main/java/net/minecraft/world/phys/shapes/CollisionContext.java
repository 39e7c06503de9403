package net.minecraft.world.phys.shapes;

/** Stand-in for the host's CollisionContext: who asks for a shape; the mod's shapes ignore it. */
public interface CollisionContext {
    /** A context with no entity. */
    static CollisionContext empty() {
        return new CollisionContext() {
        };
    }
}
