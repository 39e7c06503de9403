package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for the host's MinecraftServer: the integrated server with its levels (the overworld
 * and the nether), its data registries, structure templates and advancements, a tick count, and
 * the work handed to it. {@link #tick()} runs one server tick.
 */
public class MinecraftServer implements Executor {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final Queue<Runnable> pending = new ConcurrentLinkedQueue<>();
    private final RegistryAccess.Simple registryAccess = new RegistryAccess.Simple();
    private final StructureTemplateManager structureTemplateManager = new StructureTemplateManager();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final Thread serverThread = Thread.currentThread();
    private int tickCount;

    /** A server with an overworld and a nether; the data registries read the data files. */
    public MinecraftServer() {
        RegistryDataLoader.load(registryAccess);
        new ServerLevel(this, Level.f_46428_);
        new ServerLevel(this, Level.f_46429_);
    }

    /** Adds the level (a new ServerLevel adds itself). */
    public void addLevel(ServerLevel level) {
        levels.put(level.m_46472_(), level);
    }

    /** The level of the dimension, or null when the server has none. */
    @Nullable
    public ServerLevel m_129880_(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    /** Every level of the server. */
    public Iterable<ServerLevel> levels() {
        return levels.values();
    }

    /** The ticks the server has run. */
    public int m_129921_() {
        return tickCount;
    }

    /**
     * Hands the task to the server, which runs it as soon as it has time, between this tick and
     * the next, whatever the task's tick.
     */
    public void m_6937_(TickTask task) {
        pending.add(task);
    }

    /** Runs the work now on the server's thread, else at the start of the next tick. */
    @Override
    public void execute(Runnable work) {
        if (Thread.currentThread() == serverThread) {
            work.run();
        } else {
            pending.add(work);
        }
    }

    /** The advancements the data defines. */
    public ServerAdvancementManager m_129889_() {
        return advancements;
    }

    public RegistryAccess.Simple registryAccess() {
        return registryAccess;
    }

    public StructureTemplateManager structureTemplateManager() {
        return structureTemplateManager;
    }

    /**
     * One tick: the count advances, handed work and tasks run, then every level ticks between the
     * START and END ServerTickEvent.
     */
    public void tick() {
        tickCount++;
        Runnable work;
        while ((work = pending.poll()) != null) {
            work.run();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (ServerLevel level : List.copyOf(levels.values())) {
            level.tick();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
