package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for the host's StandingAndWallBlockItem: places its block from the attaching face
 * (the top for a standing block, below for a ceiling one), the wall block from a side, and
 * nothing from the opposite face.
 */
public class StandingAndWallBlockItem extends BlockItem {
    private final Block wallBlock;
    private final Direction attachFace;

    public StandingAndWallBlockItem(Block block, Block wallBlock, Properties properties, Direction attachFace) {
        super(block, properties);
        this.wallBlock = wallBlock;
        this.attachFace = attachFace;
        BY_BLOCK.put(wallBlock, this);
    }

    @Nullable
    @Override
    protected BlockState getPlacementState(BlockPlaceContext context) {
        Direction face = context.m_43719_();
        if (face == attachFace) {
            return super.getPlacementState(context);
        }
        if (face == attachFace.m_122424_()) {
            return null;
        }
        return wallBlock.m_5573_(context);
    }
}
