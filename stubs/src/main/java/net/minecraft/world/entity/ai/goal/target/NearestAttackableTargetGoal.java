package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Stand-in for the host's NearestAttackableTargetGoal: a mob without a living target takes the
 * nearest entity of the class within its follow range that it may attack (sight is not checked).
 */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private final boolean mustSee;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this.mob = mob;
        this.targetType = targetType;
        this.mustSee = mustSee;
    }

    @Override
    public void tick() {
        if (mob.m_5448_() != null && mob.m_5448_().m_6084_()) {
            return;
        }
        double range = mob.m_21133_(Attributes.f_22277_);
        T nearest = null;
        for (T candidate : mob.m_9236_().m_45976_(targetType, mob.m_20191_().m_82400_(range))) {
            if (mob.m_6779_(candidate) && mob.m_20270_(candidate) <= range
                    && (nearest == null || mob.m_20280_(candidate) < mob.m_20280_(nearest))) {
                nearest = candidate;
            }
        }
        if (nearest != null) {
            mob.setTarget(nearest);
        }
    }
}
