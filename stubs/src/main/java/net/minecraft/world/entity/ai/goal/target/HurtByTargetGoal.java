package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/** Stand-in for the host's HurtByTargetGoal: the mob targets whoever last hurt it, if it may attack them. */
public class HurtByTargetGoal extends Goal {
    private final PathfinderMob mob;
    private final Class<?>[] toIgnoreDamage;
    private boolean alertOthers;
    private Class<?>[] toIgnoreAlert = new Class<?>[0];
    private int timestamp = -1;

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

    @Override
    public void tick() {
        LivingEntity attacker = mob.m_21188_();
        if (attacker == null || mob.m_21213_() == timestamp) {
            return;
        }
        timestamp = mob.m_21213_();
        for (Class<?> ignored : toIgnoreDamage) {
            if (ignored.isInstance(attacker)) {
                return;
            }
        }
        if (mob.m_6779_(attacker)) {
            mob.setTarget(attacker);
        }
    }
}
