package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

import org.jetbrains.annotations.Nullable;

/** Stand-in for the host's LookControl: turns a mob's head toward what it is told to look at. */
public class LookControl {
    private final Mob mob;
    @Nullable
    private Entity lookAt;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    /** Looks at the entity's eyes: the head yaw is set toward it at once. */
    public void m_24960_(Entity entity, float maxYawChange, float maxPitchChange) {
        this.lookAt = entity;
        double dx = entity.m_20185_() - mob.m_20185_();
        double dz = entity.m_20189_() - mob.m_20189_();
        if (dx != 0.0 || dz != 0.0) {
            mob.f_20885_ = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
        }
    }

    /** The entity last looked at, or null. */
    @Nullable
    public Entity lookAt() {
        return lookAt;
    }
}
