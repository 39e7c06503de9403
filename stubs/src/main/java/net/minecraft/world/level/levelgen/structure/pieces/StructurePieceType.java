package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.levelgen.structure.StructurePiece;

/** Stand-in for the host's StructurePieceType: rebuilds a piece of its kind from saved data. */
public interface StructurePieceType {
    /** The piece saved in the tag. */
    StructurePiece load(StructurePieceSerializationContext context, CompoundTag tag);
}
