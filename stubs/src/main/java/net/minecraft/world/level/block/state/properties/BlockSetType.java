package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for the host's BlockSetType: a named set (doors, buttons, plates) of one material. */
public record BlockSetType(String name) {
    private static final Set<BlockSetType> VALUES = new LinkedHashSet<>();

    /** The vanilla oak set. */
    public static final BlockSetType f_271198_ = m_272115_(new BlockSetType("oak"));
    /** The vanilla stone set. */
    public static final BlockSetType f_271479_ = m_272115_(new BlockSetType("stone"));

    /** Registers a block set type and returns it. */
    public static BlockSetType m_272115_(BlockSetType type) {
        VALUES.add(type);
        return type;
    }

    /** Every registered block set type. */
    public static Set<BlockSetType> values() {
        return VALUES;
    }
}
