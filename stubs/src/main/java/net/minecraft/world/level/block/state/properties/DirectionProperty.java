package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;

import net.minecraft.core.Direction;

/** Stand-in for the host's DirectionProperty: a property holding one of some directions. */
public class DirectionProperty extends EnumProperty<Direction> {
    protected DirectionProperty(String name, Direction... values) {
        super(name, Direction.class, Arrays.asList(values));
    }

    /** A new direction property taking the given directions. */
    public static DirectionProperty of(String name, Direction... values) {
        return new DirectionProperty(name, values);
    }
}
