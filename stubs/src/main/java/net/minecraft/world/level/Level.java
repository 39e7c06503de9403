package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for the host's Level: block states by position (air where nothing was set), block
 * entities with their tickers, scheduled and requested random ticks, entities, game and day time,
 * a random source, and the sounds, particles, level events, entity events and explosions asked
 * for, kept as records. {@link #tick()} advances the time and runs what is due.
 */
public abstract class Level implements LevelAccessor {
    /** The overworld's key. */
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "overworld"));
    /** The nether's key. */
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "the_nether"));

    private static final ResourceKey<Biome> PLAINS = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("minecraft", "plains"));

    /** Whether this is the client's copy of the level. */
    public final boolean f_46443_;
    /** The level's random source. */
    public final RandomSource f_46441_ = RandomSource.create();

    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<PlayedSound> sounds = new ArrayList<>();
    private final List<SentParticles> particles = new ArrayList<>();
    private final List<LevelEvent> levelEvents = new ArrayList<>();
    private final List<EntityEvent> entityEvents = new ArrayList<>();
    private final List<Explosion> explosions = new ArrayList<>();
    private long gameTime;
    private long dayTime;
    private long tickOrder;
    private Holder<Biome> biome;
    private RegistryAccess registryAccess = new RegistryAccess.Simple();
    private java.util.function.Consumer<BlockPos> clientWatching;

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
    }

    // ---- blocks ----

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = states.get(pos);
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Sets the state. On the server the old block's onRemove and the new block's onPlace run, and
     * with flag 1 the neighbours are told. A block entity is dropped when the block changes and
     * made when an entity block is placed where none is.
     */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockPos key = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        BlockState old = m_8055_(key);
        if (old == state) {
            return false;
        }
        if (state.m_60795_()) {
            states.remove(key);
        } else {
            states.put(key, state);
        }
        Block oldBlock = old.m_60734_();
        Block newBlock = state.m_60734_();

        if (!f_46443_ && !old.m_60795_()) {
            oldBlock.m_6810_(old, this, key, state, false);
        }

        BlockEntity blockEntity = blockEntities.get(key);
        if (blockEntity != null && oldBlock != newBlock) {
            blockEntities.remove(key);
            blockEntity.m_7651_();
            blockEntity = null;
        }
        if (m_8055_(key) == state && newBlock instanceof EntityBlock entityBlock) {
            if (blockEntity == null) {
                blockEntity = entityBlock.m_142194_(key, state);
                if (blockEntity != null) {
                    blockEntity.setLevel(this);
                    blockEntities.put(key, blockEntity);
                    blockEntity.onLoad();
                }
            } else {
                blockEntity.setBlockState(state);
            }
        }

        if (!f_46443_) {
            if (!state.m_60795_()) {
                newBlock.m_6807_(state, this, key, old, false);
            }
            if ((flags & 1) != 0) {
                m_46672_(key, oldBlock);
            }
            if ((flags & 2) != 0) {
                m_7260_(key, old, state, flags);
            }
        }
        return true;
    }

    /** Sets the state with flags 3 (tell the neighbours and the clients). */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    /** Breaks the block, with its drops when asked for. */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        return m_46953_(pos, drop, null);
    }

    /**
     * Breaks the block: level event 2001 with the broken state, then (when asked for) the block's
     * own item popped out as its drop (the stand-in has no loot tables), then air.
     */
    public boolean m_46953_(BlockPos pos, boolean drop, @Nullable Entity breaker) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        m_46796_(2001, pos, Block.m_49956_(state));
        if (drop && !f_46443_) {
            ItemStack dropped = new ItemStack(state.m_60734_());
            if (!dropped.m_41619_()) {
                Block.m_49840_(this, pos, dropped);
            }
        }
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /** Tells the six neighbours of the position that the block there changed. */
    public void m_46672_(BlockPos pos, Block changed) {
        if (f_46443_) {
            return;
        }
        for (Direction direction : Direction.values()) {
            BlockPos neighbour = pos.m_121945_(direction);
            BlockState state = m_8055_(neighbour);
            if (!state.m_60795_()) {
                state.m_60734_().m_6861_(state, this, neighbour, changed, pos, false);
            }
        }
    }

    /** Sends the block's change (its state and block entity update packet) to the client watching. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        if (clientWatching != null) {
            clientWatching.accept(pos);
        }
    }

    /** The game's client copy of this level takes each block change sent (set by the launcher). */
    public void setClientWatching(java.util.function.Consumer<BlockPos> clientWatching) {
        this.clientWatching = clientWatching;
    }

    /** Marks the block entity's chunk as changed (nothing is saved in the stand-in). */
    public void m_151543_(BlockPos pos) {
    }

    /** The highest y blocks may be placed below. */
    public int m_151558_() {
        return 320;
    }

    /** The chunk at the chunk coordinates: a view of the block entities in it. */
    public LevelChunk m_6325_(int chunkX, int chunkZ) {
        return new LevelChunk(this, new ChunkPos(chunkX, chunkZ));
    }

    /** All block entities by position. */
    public Map<BlockPos, BlockEntity> blockEntities() {
        return blockEntities;
    }

    /** Schedules a tick of the block at the position after the delay (once per position and block). */
    public void m_186460_(BlockPos pos, Block block, int delay) {
        if (f_46443_) {
            return;
        }
        BlockPos key = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        for (ScheduledTick scheduled : scheduledTicks) {
            if (scheduled.pos.equals(key) && scheduled.block == block) {
                return;
            }
        }
        scheduledTicks.add(new ScheduledTick(key, block, gameTime + delay, tickOrder++));
    }

    /** Whether a tick of the block at the position is waiting. */
    public boolean hasScheduledTick(BlockPos pos, Block block) {
        return scheduledTicks.stream().anyMatch(s -> s.pos.equals(pos) && s.block == block);
    }

    /** Gives the block at the position one random tick now (server only), if its state takes them. */
    public void randomTick(BlockPos pos) {
        BlockState state = m_8055_(pos);
        if (this instanceof ServerLevel serverLevel && state.m_60734_().m_6724_(state)) {
            state.m_60734_().m_213898_(state, serverLevel, pos, f_46441_);
        }
    }

    /**
     * The ray's first block hit (any block other than air; water and lava only when the context
     * asks for fluids), or a miss at its end.
     */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.from();
        Vec3 to = context.to();
        double dx = to.f_82479_ - from.f_82479_;
        double dy = to.f_82480_ - from.f_82480_;
        double dz = to.f_82481_ - from.f_82481_;
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        int steps = Math.max(1, (int) Math.ceil(length / 0.05));
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            Vec3 point = new Vec3(from.f_82479_ + dx * t, from.f_82480_ + dy * t, from.f_82481_ + dz * t);
            BlockPos pos = BlockPos.m_274446_(point);
            if (pos.equals(last)) {
                continue;
            }
            BlockState state = m_8055_(pos);
            boolean fluid = state.m_60713_(Blocks.f_49990_) || state.m_60713_(Blocks.f_49991_);
            if (!state.m_60795_() && (!fluid || context.fluid() == ClipContext.Fluid.ANY)) {
                Direction face = last == null ? Direction.UP : faceBetween(pos, last);
                return new BlockHitResult(point, face, pos, false);
            }
            last = pos;
        }
        return BlockHitResult.miss(to, Direction.UP, BlockPos.m_274446_(to));
    }

    private static Direction faceBetween(BlockPos hit, BlockPos from) {
        int dx = from.m_123341_() - hit.m_123341_();
        int dy = from.m_123342_() - hit.m_123342_();
        int dz = from.m_123343_() - hit.m_123343_();
        if (Math.abs(dy) >= Math.abs(dx) && Math.abs(dy) >= Math.abs(dz)) {
            return dy > 0 ? Direction.UP : Direction.DOWN;
        }
        if (Math.abs(dx) >= Math.abs(dz)) {
            return dx > 0 ? Direction.EAST : Direction.WEST;
        }
        return dz > 0 ? Direction.SOUTH : Direction.NORTH;
    }

    // ---- entities ----

    /** Adds the entity unless a listener of EntityJoinLevelEvent cancels it. */
    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) {
            return false;
        }
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
        return true;
    }

    /** The entity with the id, or null. */
    @Nullable
    public Entity m_6815_(int id) {
        for (Entity entity : entities) {
            if (entity.m_19879_() == id && !entity.m_213877_()) {
                return entity;
            }
        }
        return null;
    }

    /** The entities in the level, in the order they joined. */
    public List<Entity> entities() {
        return List.copyOf(entities);
    }

    /** The entities of the class whose boxes meet the box. */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().intersects(box)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** The entities other than the one given whose boxes meet the box. */
    public List<Entity> m_45933_(@Nullable Entity except, AABB box) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity != except && !entity.m_213877_() && entity.m_20191_().intersects(box)) {
                found.add(entity);
            }
        }
        return found;
    }

    /** The player nearest to the entity within the distance, or null. */
    @Nullable
    public Player m_45930_(Entity entity, double distance) {
        Player nearest = null;
        double best = distance < 0 ? Double.MAX_VALUE : distance * distance;
        for (Entity other : entities) {
            if (other instanceof Player player && !player.m_213877_()) {
                double d = player.m_20280_(entity);
                if (d < best) {
                    best = d;
                    nearest = player;
                }
            }
        }
        return nearest;
    }

    /** Whether no other entity (dropped items aside) stands in the entity's box. */
    public boolean m_45786_(Entity entity) {
        for (Entity other : entities) {
            if (other != entity && !other.m_213877_() && !(other instanceof ItemEntity)
                    && other.m_20191_().intersects(entity.m_20191_())) {
                return false;
            }
        }
        return true;
    }

    /** An entity event, kept as a record; the server level also sends it to the clients. */
    public void m_7605_(Entity entity, byte event) {
        entityEvents.add(new EntityEvent(entity, event));
    }

    /** An explosion at the position, kept as a record; it hurts the entities near it (blocks are not broken). */
    public Explosion m_255391_(@Nullable Entity source, double x, double y, double z, float radius, boolean fire,
                               ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(source, x, y, z, radius, fire, interaction);
        explosions.add(explosion);
        // Entities within twice the radius are hurt, more the nearer they are (no block shields them here).
        double diameter = radius * 2.0;
        Vec3 centre = new Vec3(x, y, z);
        AABB reach = new AABB(x - diameter, y - diameter, z - diameter, x + diameter, y + diameter, z + diameter);
        for (Entity entity : m_45933_(source, reach)) {
            double distance = Math.sqrt(entity.m_20238_(centre)) / diameter;
            if (!f_46443_ && distance <= 1.0) {
                double impact = 1.0 - distance;
                entity.m_6469_(entity.m_269291_().explosion(source), (int) ((impact * impact + impact) / 2.0 * 7.0 * diameter + 1.0));
            }
        }
        return explosion;
    }

    // ---- sounds, particles, events ----

    /** Plays a sound at the block's centre; kept as a record. */
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    /** Plays a sound at the point; kept as a record. */
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
        sounds.add(new PlayedSound(player, sound, source, x, y, z, volume, pitch));
    }

    /** Plays a sound at the entity; kept as a record. */
    public void m_6269_(@Nullable Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), sound, source, volume, pitch);
    }

    /** A level event (2001 is a block broken, with the broken state's id); kept as a record. */
    public void m_46796_(int type, BlockPos pos, int data) {
        levelEvents.add(new LevelEvent(type, pos, data));
    }

    /** Keeps sent particles as a record; the server level sends them. */
    protected void recordParticles(ParticleOptions particle, double x, double y, double z, int count,
                                   double xDist, double yDist, double zDist, double speed) {
        particles.add(new SentParticles(particle, x, y, z, count, xDist, yDist, zDist, speed));
    }

    public List<PlayedSound> sounds() {
        return List.copyOf(sounds);
    }

    public List<SentParticles> particles() {
        return List.copyOf(particles);
    }

    public List<LevelEvent> levelEvents() {
        return List.copyOf(levelEvents);
    }

    public List<EntityEvent> entityEvents() {
        return List.copyOf(entityEvents);
    }

    public List<Explosion> explosions() {
        return List.copyOf(explosions);
    }

    // ---- time, world ----

    /** Whether this is the client's copy. */
    public boolean m_5776_() {
        return f_46443_;
    }

    /** The level's random source. */
    public RandomSource m_213780_() {
        return f_46441_;
    }

    /** The dimension's key. */
    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    /** The time of day in ticks (24000 a day). */
    public long m_46468_() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    /** The ticks the level has run. */
    public long getGameTime() {
        return gameTime;
    }

    /** Whether it is night (day time 13000 to 23000). */
    public boolean m_46462_() {
        long time = dayTime % 24000L;
        return time >= 13000L && time < 23000L;
    }

    /** The sky's turn through the day, 0 to 1: 0 at noon, 0.5 at midnight, eased as the host's. */
    public float m_46942_(float partialTick) {
        double turn = dayTime / 24000.0 - 0.25;
        double day = turn - Math.floor(turn);
        double eased = 0.5 - Math.cos(day * Math.PI) / 2.0;
        return (float) (day * 2.0 + eased) / 3.0F;
    }

    /** The moon's phase, 0 to 7, one a day. */
    public int m_46941_() {
        return (int) (dayTime / 24000L % 8L + 8L) % 8;
    }

    /** The server running this level, or null on the client. */
    @Nullable
    public MinecraftServer m_7654_() {
        return null;
    }

    /** The data registries the level sees. */
    public RegistryAccess m_9598_() {
        return registryAccess;
    }

    public void setRegistryAccess(RegistryAccess registryAccess) {
        this.registryAccess = registryAccess;
    }

    /**
     * The biome at the position. The stand-in generates no terrain, so the level has one biome:
     * the one set, else plains (temperature 0.8) from the level's registries or made plainly.
     */
    public Holder<Biome> m_204166_(BlockPos pos) {
        if (biome == null) {
            biome = registryAccess.<Biome>m_175515_(Registries.f_256952_).m_203636_(PLAINS)
                    .<Holder<Biome>>map(h -> h)
                    .orElseGet(() -> new Holder.Reference<>(PLAINS, new Biome.BiomeBuilder()
                            .m_47609_(0.8F).m_47611_(0.4F)
                            .m_47603_(new BiomeSpecialEffects.Builder().m_48018_())
                            .m_47605_(new MobSpawnSettings.Builder().m_48381_())
                            .m_47601_(new BiomeGenerationSettings.PlainBuilder().m_255380_())
                            .m_47592_()));
        }
        return biome;
    }

    public void setBiome(Holder<Biome> biome) {
        this.biome = biome;
    }

    /**
     * One tick: the game and day time advance, due scheduled ticks run (when the same block is
     * still there), then the entities and the block entities' tickers.
     */
    public void tick() {
        gameTime++;
        dayTime++;

        if (this instanceof ServerLevel serverLevel) {
            List<ScheduledTick> due = new ArrayList<>();
            for (ScheduledTick scheduled : scheduledTicks) {
                if (scheduled.due <= gameTime) {
                    due.add(scheduled);
                }
            }
            scheduledTicks.removeAll(due);
            due.sort(Comparator.comparingLong((ScheduledTick s) -> s.due).thenComparingLong(s -> s.order));
            for (ScheduledTick scheduled : due) {
                BlockState state = m_8055_(scheduled.pos);
                if (state.m_60734_() == scheduled.block) {
                    scheduled.block.m_213897_(state, serverLevel, scheduled.pos, f_46441_);
                }
            }
        }

        for (Entity entity : List.copyOf(entities)) {
            if (!entity.m_213877_() && entity.m_9236_() == this) {
                entity.m_8119_();
            }
        }
        entities.removeIf(entity -> entity.m_213877_() || entity.m_9236_() != this);

        for (Map.Entry<BlockPos, BlockEntity> entry : List.copyOf(blockEntities.entrySet())) {
            BlockPos pos = entry.getKey();
            BlockEntity blockEntity = entry.getValue();
            if (blockEntities.get(pos) != blockEntity) {
                continue;
            }
            BlockState state = m_8055_(pos);
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                tickBlockEntity(entityBlock, state, pos, blockEntity);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(EntityBlock entityBlock, BlockState state, BlockPos pos, T blockEntity) {
        BlockEntityTicker<T> ticker = entityBlock.m_142354_(this, state,
                (net.minecraft.world.level.block.entity.BlockEntityType<T>) blockEntity.m_58903_());
        if (ticker != null) {
            ticker.tick(this, pos, state, blockEntity);
        }
    }

    private record ScheduledTick(BlockPos pos, Block block, long due, long order) {
    }

    /** Stand-in for the host's Level.ExplosionInteraction: what an explosion breaks. */
    public enum ExplosionInteraction {
        MOB
    }

    /** A sound played. */
    public record PlayedSound(@Nullable Player player, SoundEvent sound, SoundSource source, double x, double y, double z,
                              float volume, float pitch) {
    }

    /** Particles sent. */
    public record SentParticles(ParticleOptions particle, double x, double y, double z, int count,
                                double xDist, double yDist, double zDist, double speed) {
    }

    /** A level event. */
    public record LevelEvent(int type, BlockPos pos, int data) {
    }

    /** An entity event. */
    public record EntityEvent(Entity entity, byte event) {
    }
}
