package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

import org.jetbrains.annotations.Nullable;

/** Stand-in for the host's LookControl: turns a mob's head toward what it is told to look at. */
public class LookControl {
    private final Mob mob;
    @Nullable
    private Entity lookAt;
    private float maxYawChange;
    private int lookAtCooldown;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    /** Looks at the entity's eyes: only stored here; the next two ticks turn the head toward it. */
    public void m_24960_(Entity entity, float maxYawChange, float maxPitchChange) {
        this.lookAt = entity;
        this.maxYawChange = maxYawChange;
        this.lookAtCooldown = 2;
    }

    /** Turns the head yaw toward the entity looked at, by at most the given change a tick. */
    public void m_8128_() {
        if (lookAt == null || lookAtCooldown <= 0) {
            return;
        }
        lookAtCooldown--;
        double dx = lookAt.m_20185_() - mob.m_20185_();
        double dz = lookAt.m_20189_() - mob.m_20189_();
        if (dx != 0.0 || dz != 0.0) {
            float wanted = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
            float turn = (float) Math.IEEEremainder(wanted - mob.f_20885_, 360.0);
            mob.f_20885_ += Mth.m_14036_(turn, -maxYawChange, maxYawChange);
        }
    }
}
