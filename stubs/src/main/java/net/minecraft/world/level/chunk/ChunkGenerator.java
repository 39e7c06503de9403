package net.minecraft.world.level.chunk;

import com.mojang.datafixers.util.Pair;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.structure.Structure;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for the host's ChunkGenerator. No terrain is generated; a structure search asks each
 * structure for its start in the chunks around the position, nearest ring first.
 */
public class ChunkGenerator {

    /**
     * The start of the nearest of the structures within the radius (in chunks) of the position,
     * or null.
     */
    @Nullable
    public Pair<BlockPos, Holder<Structure>> m_223037_(ServerLevel level, HolderSet<Structure> structures, BlockPos pos,
                                                       int radius, boolean skipKnownStructures) {
        ChunkPos centre = new ChunkPos(pos);
        for (int ring = 0; ring <= radius; ring++) {
            for (int dx = -ring; dx <= ring; dx++) {
                for (int dz = -ring; dz <= ring; dz++) {
                    if (Math.max(Math.abs(dx), Math.abs(dz)) != ring) {
                        continue;
                    }
                    ChunkPos chunk = new ChunkPos(centre.f_45578_ + dx, centre.f_45579_ + dz);
                    for (Holder<Structure> holder : structures) {
                        Structure.GenerationContext context = new Structure.GenerationContext(level.m_215082_(), chunk, this);
                        Optional<Structure.GenerationStub> stub = holder.m_203334_().m_214086_(context);
                        if (stub.isPresent()) {
                            return Pair.of(stub.get().position(), holder);
                        }
                    }
                }
            }
        }
        return null;
    }
}
