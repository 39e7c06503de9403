/*
 * Sapling whose growth goes through a new RubberTreeGrower made for each block instance, with the
 * properties passed straight through.
 */
package net.valnerel.Odyssey.block.custom;

import net.minecraft.world.level.block.SaplingBlock;
import net.valnerel.Odyssey.worldgen.RubberTreeGrower;

public class RubberSaplingBlock extends SaplingBlock {
    public RubberSaplingBlock(Properties pProperties) {
        super(new RubberTreeGrower(), pProperties);
    }

}
