package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

/** Stand-in for the host's BlockStateProperties: shared block state properties. */
public class BlockStateProperties {
    /** The side a block faces, any of the six. */
    public static final DirectionProperty f_61372_ = DirectionProperty.of("facing",
            Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.UP, Direction.DOWN);
    /** The side a block faces, horizontal only. */
    public static final DirectionProperty f_61374_ = DirectionProperty.of("facing",
            Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    /** Whether a block hangs on a floor, a wall or a ceiling. */
    public static final EnumProperty<AttachFace> f_61376_ = EnumProperty.m_61587_("face", AttachFace.class);
    /** Whether a hanging sign is attached. */
    public static final BooleanProperty f_61386_ = BooleanProperty.m_61465_("attached");
    /** The upper or lower half of a two-block-tall block. */
    public static final EnumProperty<DoubleBlockHalf> f_61401_ = EnumProperty.m_61587_("half", DoubleBlockHalf.class);
    /** Whether a block is lit. */
    public static final BooleanProperty f_61443_ = BooleanProperty.m_61465_("lit");
    /** Whether a block is powered. */
    public static final BooleanProperty f_61448_ = BooleanProperty.m_61465_("powered");
}
