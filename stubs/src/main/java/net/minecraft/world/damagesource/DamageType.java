package net.minecraft.world.damagesource;

/** Stand-in for the host's DamageType: a kind of damage, known by its key in DamageTypes. */
public class DamageType {
}
