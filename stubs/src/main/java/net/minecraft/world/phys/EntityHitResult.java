package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

/** Stand-in for the host's EntityHitResult: a ray hit on an entity. */
public class EntityHitResult extends HitResult {
    private final Entity entity;

    /** A hit at the entity's own position. */
    public EntityHitResult(Entity entity) {
        this(entity, entity.m_20182_());
    }

    public EntityHitResult(Entity entity, Vec3 location) {
        super(location);
        this.entity = entity;
    }

    /** The entity that was hit. */
    public Entity m_82443_() {
        return entity;
    }

    @Override
    public Type m_6662_() {
        return Type.ENTITY;
    }
}
