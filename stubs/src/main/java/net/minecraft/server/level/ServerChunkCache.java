package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;

/** Stand-in for the host's ServerChunkCache: a server level's chunk source, with its generator. */
public class ServerChunkCache {
    private final ChunkGenerator generator;

    public ServerChunkCache(ChunkGenerator generator) {
        this.generator = generator;
    }

    /** The level's chunk generator. */
    public ChunkGenerator m_8481_() {
        return generator;
    }
}
