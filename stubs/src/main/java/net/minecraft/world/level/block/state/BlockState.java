package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

/** Stand-in for the host's BlockState: one block with one value for each of its properties. */
public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;
    private final StateDefinition<Block, BlockState> definition;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values, StateDefinition<Block, BlockState> definition) {
        this.owner = owner;
        this.values = values;
        this.definition = definition;
    }

    /** The block. */
    public Block m_60734_() {
        return owner;
    }

    /** Whether this is a state of the given block. */
    public boolean m_60713_(Block block) {
        return owner == block;
    }

    /** Whether the block is in the given block tag. */
    public boolean m_204336_(TagKey<Block> tag) {
        return tag.contains(owner);
    }

    /** Whether the block is air. */
    public boolean m_60795_() {
        return owner.properties().isAir();
    }

    /** The fluid this state holds (empty for most blocks). */
    public FluidState m_60819_() {
        return owner.getFluidState(this);
    }

    /** Whether the block counts as solid: it has collision and holds no fluid, or it is forced solid. */
    public boolean m_280296_() {
        BlockBehaviour.Properties properties = owner.properties();
        if (properties.isForceSolidOn()) {
            return true;
        }
        return !properties.isAir() && properties.hasCollision() && m_60819_().isEmpty();
    }

    /** How long the block takes to break; -1 for unbreakable blocks. */
    public float m_60800_(BlockGetter level, BlockPos pos) {
        return owner.properties().getDestroyTime();
    }

    /** Whether a placed block may replace this one (air and replaceable blocks). */
    public boolean m_60629_(BlockPlaceContext context) {
        BlockBehaviour.Properties properties = owner.properties();
        return properties.isAir() || properties.isReplaceable();
    }

    /** The signal a comparator reads from this block: the block's own when it gives one, else 0. */
    public int getAnalogOutputSignal(Level level, BlockPos pos) {
        return owner.m_7278_(this) ? owner.m_6782_(this, level, pos) : 0;
    }

    /** This state turned by the rotation, as the block turns it. */
    public BlockState m_60717_(Rotation rotation) {
        return owner.m_6843_(this, rotation);
    }

    /** Whether this state has the property. */
    public boolean m_61138_(Property<?> property) {
        return values.containsKey(property);
    }

    /** The value of the property; throws when the block has no such property. */
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        }
        return property.getValueClass().cast(value);
    }

    /** The state with the property set to the value; throws for an unknown property or value. */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        Comparable<?> current = values.get(property);
        if (current == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        }
        if (current.equals(value)) {
            return this;
        }
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        BlockState state = definition.getState(changed);
        if (state == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner
                    + ", it is not an allowed value");
        }
        return state;
    }

    /** Every property and its value. */
    public Map<Property<?>, Comparable<?>> getValues() {
        return values;
    }

    @Override
    public String toString() {
        if (values.isEmpty()) {
            return owner.toString();
        }
        return owner + values.entrySet().stream()
                .map(e -> e.getKey().getName() + "=" + nameOf(e.getKey(), e.getValue()))
                .collect(Collectors.joining(",", "[", "]"));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String nameOf(Property<T> property, Comparable<?> value) {
        return property.getName((T) value);
    }
}
