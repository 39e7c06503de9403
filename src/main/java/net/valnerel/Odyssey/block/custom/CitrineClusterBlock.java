package net.valnerel.Odyssey.block.custom;

import net.minecraft.world.level.block.AmethystClusterBlock;

/**
 * A citrine bud or cluster. The two sizes are passed straight to AmethystClusterBlock, which keeps
 * its facing and waterlogged state.
 */
public class CitrineClusterBlock extends AmethystClusterBlock {
    public CitrineClusterBlock(int height, int aabbOffset, Properties properties) {
        super(height, aabbOffset, properties);
    }
}
