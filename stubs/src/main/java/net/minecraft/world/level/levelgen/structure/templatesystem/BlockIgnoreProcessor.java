package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.List;

import net.minecraft.world.level.block.Block;

/** Stand-in for the host's BlockIgnoreProcessor: leaves the listed blocks of a template unplaced. */
public class BlockIgnoreProcessor extends StructureProcessor {
    /** Leaves the template's structure blocks unplaced (the stand-in's templates hold none). */
    public static final BlockIgnoreProcessor f_74048_ = new BlockIgnoreProcessor(List.of());

    private final List<Block> toIgnore;

    public BlockIgnoreProcessor(List<Block> toIgnore) {
        this.toIgnore = toIgnore;
    }

    public List<Block> toIgnore() {
        return toIgnore;
    }
}
