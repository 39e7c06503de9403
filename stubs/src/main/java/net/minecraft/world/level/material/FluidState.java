package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

/** Stand-in for the host's FluidState: a fluid and its amount (8 for a source). */
public class FluidState {
    /** The state of a block that holds no fluid. */
    public static final FluidState EMPTY = new FluidState(Fluids.EMPTY, 0);

    private final Fluid type;
    private final int amount;

    public FluidState(Fluid type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    /** The fluid. */
    public Fluid m_76152_() {
        return type;
    }

    /** The amount, 8 for a source, 0 when empty. */
    public int m_76186_() {
        return amount;
    }

    /** Whether the fluid is in the given fluid tag: the tag named like the fluid holds it. */
    public boolean m_205070_(TagKey<Fluid> tag) {
        return !isEmpty() && tag.location().m_135815_().equals(type.getName());
    }

    /** Whether there is no fluid. */
    public boolean isEmpty() {
        return type == Fluids.EMPTY;
    }
}
