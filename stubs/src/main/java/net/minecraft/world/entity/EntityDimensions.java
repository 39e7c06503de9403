package net.minecraft.world.entity;

/** Stand-in for the host's EntityDimensions: an entity's width and height. */
public class EntityDimensions {
    /** Width of the box, in blocks. */
    public final float width;
    /** Height of the box, in blocks. */
    public final float f_20378_;

    public EntityDimensions(float width, float height) {
        this.width = width;
        this.f_20378_ = height;
    }
}
