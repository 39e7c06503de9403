package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;

/** Stand-in for the host's StructureType: a kind of structure, known by its codec. */
public interface StructureType<S extends Structure> {
    /** The codec of structures of this type. */
    Codec<S> codec();
}
