/*
 * Gives citrine the behaviour of the amethyst block it extends, adding nothing.
 */
package net.valnerel.Odyssey.block.custom;

import net.minecraft.world.level.block.AmethystBlock;

public class CitrineBlock extends AmethystBlock
{
    public CitrineBlock(Properties properties)
    {
        super(properties);
    }
}
