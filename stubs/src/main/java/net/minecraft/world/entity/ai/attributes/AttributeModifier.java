package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

/** Stand-in for the host's AttributeModifier: an identified change to an attribute's value. */
public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID id() {
        return id;
    }

    public String name() {
        return name;
    }

    public double amount() {
        return amount;
    }

    public Operation operation() {
        return operation;
    }

    /** How a modifier changes the value. */
    public enum Operation {
        /** The whole value is multiplied by one plus the amount. */
        MULTIPLY_TOTAL
    }
}
