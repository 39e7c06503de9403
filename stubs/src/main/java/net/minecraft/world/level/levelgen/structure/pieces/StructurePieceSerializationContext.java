package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/** Stand-in for the host's StructurePieceSerializationContext: what pieces are saved and loaded with. */
public record StructurePieceSerializationContext(StructureTemplateManager f_226956_) {
}
