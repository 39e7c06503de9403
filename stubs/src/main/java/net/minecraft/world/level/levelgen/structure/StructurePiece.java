package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

/** Stand-in for the host's StructurePiece: one part of a structure, with its type and box. */
public abstract class StructurePiece {
    private final StructurePieceType type;
    protected final int genDepth;
    protected BoundingBox f_73383_;

    protected StructurePiece(StructurePieceType type, int genDepth, BoundingBox boundingBox) {
        this.type = type;
        this.genDepth = genDepth;
        this.f_73383_ = boundingBox;
    }

    /** Rebuilds the type, depth and box from saved data. */
    protected StructurePiece(StructurePieceType type, CompoundTag tag) {
        this(type, tag.m_128451_("GD"), readBox(tag));
    }

    private static BoundingBox readBox(CompoundTag tag) {
        if (!tag.m_128441_("BBMaxX")) {
            return null;
        }
        return new BoundingBox(tag.m_128451_("BBMinX"), tag.m_128451_("BBMinY"), tag.m_128451_("BBMinZ"),
                tag.m_128451_("BBMaxX"), tag.m_128451_("BBMaxY"), tag.m_128451_("BBMaxZ"));
    }

    public StructurePieceType type() {
        return type;
    }

    public BoundingBox boundingBox() {
        return f_73383_;
    }

    /** Saves the piece: its depth, box and what the kind of piece adds. */
    public CompoundTag createTag(StructurePieceSerializationContext context) {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("GD", genDepth);
        if (f_73383_ != null) {
            tag.m_128405_("BBMinX", f_73383_.minX);
            tag.m_128405_("BBMinY", f_73383_.minY);
            tag.m_128405_("BBMinZ", f_73383_.minZ);
            tag.m_128405_("BBMaxX", f_73383_.maxX);
            tag.m_128405_("BBMaxY", f_73383_.maxY);
            tag.m_128405_("BBMaxZ", f_73383_.maxZ);
        }
        addAdditionalSaveData(context, tag);
        return tag;
    }

    /** Saves what the kind of piece adds. */
    protected void addAdditionalSaveData(StructurePieceSerializationContext context, CompoundTag tag) {
    }

    /** Places the piece's part that lies in the chunk. */
    public abstract void m_213694_(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
                                   RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pos);
}
