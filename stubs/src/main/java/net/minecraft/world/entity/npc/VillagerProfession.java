/*
 * Only one profession constant exists here, unlike the game's many.
 */
package net.minecraft.world.entity.npc;

/** Stand-in for the host's VillagerProfession: a villager's trade. */
public class VillagerProfession {
    public static final VillagerProfession f_35588_ = new VillagerProfession("f_35588_");

    private final String name;

    public VillagerProfession(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
