package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** Stand-in for the host's Camera: follows an entity; its position is the entity's eye. */
public class Camera {
    private Entity entity;

    /** Puts the camera on the entity. */
    public void setup(Entity entity) {
        this.entity = entity;
    }

    public Entity m_90592_() {
        return entity;
    }

    public Vec3 m_90583_() {
        return new Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
    }
}
