package net.minecraft.world.level.block.state.properties;

import java.util.List;

/** Stand-in for the host's BooleanProperty: a property that is true or false. */
public class BooleanProperty extends Property<Boolean> {
    protected BooleanProperty(String name) {
        super(name, Boolean.class, List.of(true, false));
    }

    /** A new boolean property with the given name. */
    public static BooleanProperty m_61465_(String name) {
        return new BooleanProperty(name);
    }

    @Override
    public String getName(Boolean value) {
        return value.toString();
    }
}
