package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** Stand-in for the host's LayeredCauldronBlock: a cauldron filled in levels 1 to 3. */
public abstract class LayeredCauldronBlock extends AbstractCauldronBlock {
    /** The fill level, 1 to 3. */
    public static final IntegerProperty f_153514_ = IntegerProperty.m_61631_("level", 1, 3);

    protected LayeredCauldronBlock(BlockBehaviour.Properties properties, Map<Item, CauldronInteraction> interactions) {
        super(properties, interactions);
    }
}
