/*
 * Leaves block with no behaviour of its own; the constructor only passes the properties on.
 */
package net.valnerel.Odyssey.block.custom;

import net.minecraft.world.level.block.LeavesBlock;

public class RubberLeavesBlock extends LeavesBlock {

    public RubberLeavesBlock(Properties pProperties) {
        super(pProperties);
    }
}
