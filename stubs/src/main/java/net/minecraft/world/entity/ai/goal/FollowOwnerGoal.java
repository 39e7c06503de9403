package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.TamableAnimal;

/** Stand-in for the host's FollowOwnerGoal: a tame animal follows its owner (held only). */
public class FollowOwnerGoal extends Goal {
    private final TamableAnimal animal;
    private final double speed;
    private final float startDistance;
    private final float stopDistance;
    private final boolean canFly;

    public FollowOwnerGoal(TamableAnimal animal, double speed, float startDistance, float stopDistance, boolean canFly) {
        this.animal = animal;
        this.speed = speed;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        this.canFly = canFly;
    }
}
