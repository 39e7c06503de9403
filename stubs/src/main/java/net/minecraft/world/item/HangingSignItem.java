package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;

/** Stand-in for the host's HangingSignItem: places the ceiling sign from below, the wall sign from a side. */
public class HangingSignItem extends StandingAndWallBlockItem {
    public HangingSignItem(Block ceilingBlock, Block wallBlock, Properties properties) {
        super(ceilingBlock, wallBlock, properties, Direction.DOWN);
    }
}
