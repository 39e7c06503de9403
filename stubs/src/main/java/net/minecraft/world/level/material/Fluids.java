package net.minecraft.world.level.material;

/** Stand-in for the host's Fluids: the vanilla fluid constants. */
public class Fluids {
    /** No fluid; every block that holds none reports it. */
    public static final Fluid EMPTY = new Fluid("empty");
    /** Water. */
    public static final Fluid f_76193_ = new Fluid("water");
}
