package net.minecraft.world.entity.player;

/** Stand-in for the host's Abilities: what a player may do. */
public class Abilities {
    /** Creative building: items are not used up. */
    public boolean f_35937_;
}
