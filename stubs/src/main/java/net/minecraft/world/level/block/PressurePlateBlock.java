package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

/** Stand-in for the host's PressurePlateBlock: a plain plate of a block set (pressing is not rebuilt). */
public class PressurePlateBlock extends Block {
    private final Sensitivity sensitivity;
    private final BlockSetType type;

    public PressurePlateBlock(Sensitivity sensitivity, BlockBehaviour.Properties properties, BlockSetType type) {
        super(properties);
        this.sensitivity = sensitivity;
        this.type = type;
    }

    /** Stand-in for the host's PressurePlateBlock.Sensitivity: which entities press a plate. */
    public enum Sensitivity {
        EVERYTHING,
        MOBS
    }
}
