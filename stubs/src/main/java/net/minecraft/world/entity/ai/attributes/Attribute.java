package net.minecraft.world.entity.ai.attributes;

/** Stand-in for the host's Attribute: a named number of a living entity, with its default. */
public class Attribute {
    private final double defaultValue;

    public Attribute(double defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** Value used when an entity has no base value of its own for this attribute. */
    public double defaultValue() {
        return defaultValue;
    }
}
