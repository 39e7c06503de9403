package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;

/** Stand-in for the host's OwnerHurtByTargetGoal: a tame animal targets whoever hurt its owner (held only). */
public class OwnerHurtByTargetGoal extends Goal {
    private final TamableAnimal animal;

    public OwnerHurtByTargetGoal(TamableAnimal animal) {
        this.animal = animal;
    }
}
