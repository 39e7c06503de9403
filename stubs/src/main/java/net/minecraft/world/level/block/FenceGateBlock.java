package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.WoodType;

/** Stand-in for the host's FenceGateBlock: a plain gate with its open and close sounds (kept). */
public class FenceGateBlock extends Block {
    private final SoundEvent openSound;
    private final SoundEvent closeSound;

    /** A gate of the given wood type. */
    public FenceGateBlock(BlockBehaviour.Properties properties, WoodType type) {
        this(properties, null, null);
    }

    /** A gate with its own open and close sounds. */
    public FenceGateBlock(BlockBehaviour.Properties properties, SoundEvent openSound, SoundEvent closeSound) {
        super(properties);
        this.openSound = openSound;
        this.closeSound = closeSound;
    }
}
