package net.minecraft.world.entity;

/** Stand-in for the host's MobType: the kind of creature enchantment bonuses look at. */
public class MobType {
    /** The one kind every living entity reports here. */
    public static final MobType DEFAULT = new MobType();
}
