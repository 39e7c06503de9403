package net.minecraft.world.level.levelgen.structure.pieces;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.levelgen.structure.StructurePiece;

/** Stand-in for the host's StructurePiecesBuilder: collects the pieces of a structure start. */
public class StructurePiecesBuilder {
    private final List<StructurePiece> pieces = new ArrayList<>();

    /** Adds the piece. */
    public void m_142679_(StructurePiece piece) {
        pieces.add(piece);
    }

    /** The pieces added, in order. */
    public List<StructurePiece> pieces() {
        return List.copyOf(pieces);
    }
}
