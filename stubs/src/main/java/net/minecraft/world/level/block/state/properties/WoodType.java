package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for the host's WoodType: a named wood (sign and fence gate kind) with its block set. */
public record WoodType(String name, BlockSetType setType) {
    private static final Set<WoodType> VALUES = new LinkedHashSet<>();

    /** The vanilla oak wood. */
    public static final WoodType f_61830_ = m_61844_(new WoodType("oak", BlockSetType.f_271198_));

    /** Registers a wood type and returns it. */
    public static WoodType m_61844_(WoodType type) {
        VALUES.add(type);
        return type;
    }

    /** Every registered wood type. */
    public static Set<WoodType> values() {
        return VALUES;
    }
}
