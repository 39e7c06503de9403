/*
 * Declares the coliseum's structure type and its piece type through two deferred registers, both
 * under the odyssey_cnm namespace. Structure types and piece types live in separate registries, so
 * each register has to be attached to the mod event bus for its entry to exist.
 */
package net.valnerel.Odyssey.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.valnerel.Odyssey.worldgen.structure.ColiseumPiece;
import net.valnerel.Odyssey.worldgen.structure.ColiseumStructure;

/**
 * Registers the mod's structure types and structure piece types.
 */
public class ModStructures {
    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES
            = DeferredRegister.create(Registries.f_256938_, "odyssey_cnm");

    public static final DeferredRegister<StructurePieceType> STRUCTURE_PIECE_TYPES
            = DeferredRegister.create(Registries.f_256786_, "odyssey_cnm");



    /**
     * The outer lambda is the registry supplier. The inner lambda is the StructureType itself,
     * whose single method returns ColiseumStructure.CODEC.
     */
    public static final RegistryObject<StructureType<ColiseumStructure>> COLISEUM = STRUCTURE_TYPES.register("coliseum", () -> () -> ColiseumStructure.CODEC);


    public static final RegistryObject<StructurePieceType> COLISEUM_PIECE = STRUCTURE_PIECE_TYPES.register("coliseum_piece", () -> ColiseumPiece::new);

}
