package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/** Stand-in for the host's HangingSignItem: places the ceiling sign from below, the wall sign from a side. */
public class HangingSignItem extends BlockItem {
    private final Block wallBlock;

    public HangingSignItem(Block ceilingBlock, Block wallBlock, Properties properties) {
        super(ceilingBlock, properties);
        this.wallBlock = wallBlock;
        BY_BLOCK.put(wallBlock, this);
    }

    @Nullable
    @Override
    protected BlockState getPlacementState(BlockPlaceContext context) {
        Direction face = context.m_43719_();
        if (face == Direction.DOWN) {
            return super.getPlacementState(context);
        }
        if (face == Direction.UP) {
            return null;
        }
        return wallBlock.m_5573_(context);
    }
}
