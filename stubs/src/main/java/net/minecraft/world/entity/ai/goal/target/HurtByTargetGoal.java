package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/** Stand-in for the host's HurtByTargetGoal: the mob targets whoever hurt it (held only). */
public class HurtByTargetGoal extends Goal {
    private final PathfinderMob mob;
    private final Class<?>[] toIgnoreDamage;
    private boolean alertOthers;
    private Class<?>[] toIgnoreAlert = new Class<?>[0];

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        this.mob = mob;
        this.toIgnoreDamage = toIgnoreDamage;
    }

    /** Sets the goal's extra flag, with the classes it leaves out, and returns the goal. */
    public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
        this.alertOthers = true;
        this.toIgnoreAlert = toIgnoreAlert;
        return this;
    }
}
