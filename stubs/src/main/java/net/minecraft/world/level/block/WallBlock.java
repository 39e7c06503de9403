package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.WallSide;

/** Stand-in for the host's WallBlock: a wall with a post and four sides. */
public class WallBlock extends Block {
    /** Whether the post rises in the middle. */
    public static final BooleanProperty f_57949_ = BooleanProperty.m_61465_("up");
    public static final EnumProperty<WallSide> f_57950_ = EnumProperty.m_61587_("east", WallSide.class);
    public static final EnumProperty<WallSide> f_57951_ = EnumProperty.m_61587_("north", WallSide.class);
    public static final EnumProperty<WallSide> f_57952_ = EnumProperty.m_61587_("south", WallSide.class);
    public static final EnumProperty<WallSide> f_57953_ = EnumProperty.m_61587_("west", WallSide.class);
    /** Whether the wall stands in water. */
    public static final BooleanProperty f_57954_ = BooleanProperty.m_61465_("waterlogged");

    /**
     * Walls keep this default unless it is set directly, whereas Minecraft's WallBlock links its
     * sides to its neighbours when it is placed and when they change.
     */
    public WallBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(f_57949_, true).m_61124_(f_57950_, WallSide.NONE)
                .m_61124_(f_57951_, WallSide.NONE).m_61124_(f_57952_, WallSide.NONE)
                .m_61124_(f_57953_, WallSide.NONE).m_61124_(f_57954_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_57949_, f_57950_, f_57951_, f_57952_, f_57953_, f_57954_);
    }
}
