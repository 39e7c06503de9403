package net.minecraft.world.entity.ai.attributes;

/** Stand-in for the host's Attributes: the attributes living entities have. */
public class Attributes {
    /** The health an entity has when full; players and any entity without a value get 20. */
    public static final Attribute f_22276_ = new Attribute(20.0);
    public static final Attribute f_22277_ = new Attribute(0.0);
    public static final Attribute f_22278_ = new Attribute(0.0);
    /** Walking speed, used as the speed of movement input. */
    public static final Attribute f_22279_ = new Attribute(0.0);
    public static final Attribute f_22280_ = new Attribute(0.0);
    public static final Attribute f_22281_ = new Attribute(0.0);
    public static final Attribute f_22284_ = new Attribute(0.0);
    public static final Attribute f_22288_ = new Attribute(0.0);
}
