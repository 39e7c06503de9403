package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;

/** Stand-in for the host's OwnerHurtTargetGoal: a tame animal targets what its owner hurts (held only). */
public class OwnerHurtTargetGoal extends Goal {
    private final TamableAnimal animal;

    public OwnerHurtTargetGoal(TamableAnimal animal) {
        this.animal = animal;
    }
}
