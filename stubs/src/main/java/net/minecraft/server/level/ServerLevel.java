package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;

/**
 * Stand-in for the host's ServerLevel: the server's copy of a dimension, with its server, data
 * storage, chunk source and the server's data registries; particles sent are kept as records.
 */
public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private final ServerChunkCache chunkSource = new ServerChunkCache(new ChunkGenerator());

    /** The level of the dimension; it adds itself to the server. */
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
        setRegistryAccess(server.registryAccess());
        server.addLevel(this);
    }

    /** One tick, then the entity tracker: what changed reaches the clients of the players seeing it. */
    @Override
    public void tick() {
        super.tick();
        for (Entity entity : entities()) {
            entity.updateSeenBy();
        }
    }

    /** Keeps the event as a record and sends it to the clients seeing the entity, whose copy handles it. */
    @Override
    public void m_7605_(Entity entity, byte event) {
        super.m_7605_(entity, event);
        entity.broadcast(client -> client.handleEntityEvent(entity.m_19879_(), event));
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    @Override
    public ServerLevel m_6018_() {
        return this;
    }

    /** The level's saved data. */
    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    /** The level's chunk source. */
    public ServerChunkCache m_7726_() {
        return chunkSource;
    }

    /** The server's structure templates. */
    public StructureTemplateManager m_215082_() {
        return server.structureTemplateManager();
    }

    /** The difficulty at the position. */
    public DifficultyInstance m_6436_(BlockPos pos) {
        return new DifficultyInstance();
    }

    /**
     * Sends particles to the players; kept as a record. The client showing this dimension makes
     * them as the host's particle packet does: with count 0 one particle moving by the spread
     * times the speed, else count particles spread by a gaussian times the spread, each moving by
     * a gaussian times the speed. Returns the number sent.
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count,
                                                    double xDist, double yDist, double zDist, double speed) {
        recordParticles(particle, x, y, z, count, xDist, yDist, zDist, speed);
        Minecraft client = Minecraft.m_91087_();
        if (client.f_91073_ != null && client.f_91073_.m_46472_() == m_46472_()) {
            if (count == 0) {
                client.particleEngine().createParticle(particle, x, y, z, xDist * speed, yDist * speed, zDist * speed);
            }
            for (int i = 0; i < count; i++) {
                client.particleEngine().createParticle(particle, x + f_46441_.m_188583_() * xDist,
                        y + f_46441_.m_188583_() * yDist, z + f_46441_.m_188583_() * zDist,
                        f_46441_.m_188583_() * speed, f_46441_.m_188583_() * speed, f_46441_.m_188583_() * speed);
            }
        }
        return count;
    }
}
