package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for the host's Entity: position, motion, rotation, level, synched data, passengers,
 * persistent data, capabilities and saving through the subclass's data methods; on the server, the
 * tracker that keeps the clients' copies of it.
 */
public abstract class Entity {
    private static int nextId = 1;
    private static final AABB EVERYWHERE = new AABB(-3.0E7, -2048.0, -3.0E7, 3.0E7, 4096.0, 3.0E7);
    private static final EntityDataAccessor<Component> DATA_CUSTOM_NAME = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.COMPONENT);
    private static final EntityDataAccessor<Boolean> DATA_INVISIBLE = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135035_);

    /** Synched values: the custom name and invisibility, then each subclass's own, defined in m_8097_. */
    protected final SynchedEntityData f_19804_;
    /** The entity's random numbers. */
    protected final RandomSource f_19796_;
    /** Ticks lived. */
    public int f_19797_;
    /** Blocks fallen since the entity last stood on something. */
    public float f_19789_;
    /** When set, the entity moves through blocks. */
    public boolean f_19794_;
    /** Position at the start of the current tick. */
    public double f_19854_;
    public double f_19855_;
    public double f_19856_;
    /** Yaw at the start of the current tick. */
    public float f_19859_;
    /** Set by a push, or by the entity itself. */
    public boolean f_19812_;

    private final EntityType<?> type;
    private Level level;
    private int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private boolean onGround;
    private boolean noGravity;
    private boolean shiftKeyDown;
    private boolean removed;
    private EntityDimensions dimensions;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable
    private Entity vehicle;
    @Nullable
    private CompoundTag persistentData;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();
    private boolean capsValid = true;
    private final Set<ServerPlayer> seenBy = new LinkedHashSet<>();
    private float sentHeadYaw;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19796_ = RandomSource.create();
        this.dimensions = type.dimensions();
        this.f_19804_ = new SynchedEntityData(this);
        this.f_19804_.m_135372_(DATA_CUSTOM_NAME, null);
        this.f_19804_.m_135372_(DATA_INVISIBLE, false);
        this.m_8097_();
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        this.capabilities.putAll(event.getCapabilities());
    }

    /** Defines the synched values with their defaults. */
    protected abstract void m_8097_();

    /** Reads the subclass's own values from a saved tag. */
    protected abstract void m_7378_(CompoundTag tag);

    /** Writes the subclass's own values into a tag. */
    protected abstract void m_7380_(CompoundTag tag);

    /** Called after a synched value changed. */
    public void m_7350_(EntityDataAccessor<?> accessor) {
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public int m_19879_() {
        return id;
    }

    /** Takes the id the server gave the entity (the client's copies and a respawned player). */
    public void m_20234_(int id) {
        this.id = id;
    }

    public SynchedEntityData m_20088_() {
        return f_19804_;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    @Nullable
    public MinecraftServer m_20194_() {
        return level.m_7654_();
    }

    // Position and motion

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** Eye height above the feet. */
    public float m_20192_() {
        return this.m_6380_(Pose.STANDING, dimensions);
    }

    public double m_20188_() {
        return y + this.m_20192_();
    }

    public float m_20205_() {
        return dimensions.width;
    }

    public float m_20206_() {
        return dimensions.f_20378_;
    }

    /** Eye height for a pose and size; by default 85% of the height. */
    protected float m_6380_(Pose pose, EntityDimensions dimensions) {
        return dimensions.f_20378_ * 0.85F;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        this.m_6034_(x, y, z);
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
        this.m_19915_(yaw, pitch);
        this.f_19859_ = yaw;
    }

    public void m_6021_(double x, double y, double z) {
        this.m_7678_(x, y, z, yRot, xRot);
    }

    public AABB m_20191_() {
        double half = dimensions.width / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + dimensions.f_20378_, z + half);
    }

    /** Takes the size again from the entity type. */
    public void m_6210_() {
        this.dimensions = type.dimensions();
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void m_20334_(double dx, double dy, double dz) {
        this.deltaMovement = new Vec3(dx, dy, dz);
    }

    public void m_5997_(double dx, double dy, double dz) {
        this.deltaMovement = deltaMovement.m_82520_(dx, dy, dz);
        this.f_19812_ = true;
    }

    /**
     * Moves by the given amount. Without noPhysics, a downward move stops on top of the first
     * block that is not air, which puts the entity on the ground; m_7840_ then counts or lands the
     * fall.
     */
    public void m_6478_(MoverType type, Vec3 amount) {
        double nx = x + amount.f_82479_;
        double ny = y + amount.f_82480_;
        double nz = z + amount.f_82481_;
        boolean landed = false;
        BlockPos below = new BlockPos((int) Math.floor(nx), (int) Math.floor(ny - 1.0E-6), (int) Math.floor(nz));
        if (!f_19794_ && amount.f_82480_ <= 0.0) {
            if (!level.m_8055_(below).m_60795_()) {
                ny = below.m_123342_() + 1.0;
                landed = true;
            }
        }
        if (landed && amount.f_82480_ < 0.0) {
            this.deltaMovement = new Vec3(deltaMovement.f_82479_, 0.0, deltaMovement.f_82481_);
        }
        this.onGround = landed;
        this.m_7840_(amount.f_82480_, landed, level.m_8055_(below), below);
        this.m_6034_(nx, ny, nz);
        for (Entity passenger : passengers) {
            passenger.m_6034_(nx, ny + dimensions.f_20378_, nz);
        }
    }

    /**
     * One tick of falling motion: gravity pulls while off the ground, the entity moves, then the
     * motion slows by the drag sideways and by 0.98 vertically.
     */
    protected void moveFalling(Vec3 motion, double gravity, double drag) {
        if (!this.isNoGravity() && !this.m_20096_()) {
            motion = motion.m_82520_(0.0, -gravity, 0.0);
        }
        this.m_20256_(motion);
        this.m_6478_(MoverType.SELF, motion);
        Vec3 after = this.m_20184_();
        this.m_20334_(after.f_82479_ * drag, after.f_82480_ * 0.98, after.f_82481_ * drag);
    }

    public boolean m_20096_() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /** Whether gravity is off for this entity. */
    protected boolean isNoGravity() {
        return noGravity;
    }

    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    /** Head yaw; an entity without a head of its own has 0. */
    public float m_6080_() {
        return 0.0F;
    }

    public void m_5616_(float yHeadRot) {
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    protected void m_19915_(float yRot, float xRot) {
        this.yRot = yRot % 360.0F;
        this.xRot = xRot % 360.0F;
    }

    /** Unit vector of the facing for the given partial tick. */
    public Vec3 m_20252_(float partialTick) {
        double pitch = xRot * Math.PI / 180.0;
        double yaw = -yRot * Math.PI / 180.0;
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20154_() {
        return this.m_20252_(1.0F);
    }

    /** The horizontal direction the entity faces. */
    public Direction m_6350_() {
        int quarter = Math.floorMod(Math.round(yRot / 90.0F), 4);
        return switch (quarter) {
            case 0 -> Direction.SOUTH;
            case 1 -> Direction.WEST;
            case 2 -> Direction.NORTH;
            default -> Direction.EAST;
        };
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(this.m_20280_(other));
    }

    public double m_20280_(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_20238_(Vec3 point) {
        double dx = x - point.f_82479_;
        double dy = y - point.f_82480_;
        double dz = z - point.f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }

    /** Scale of the height of a jump from the block underneath; 1 here. */
    protected float m_20098_() {
        return 1.0F;
    }

    /** Checks the blocks the entity is inside; nothing here. */
    protected void m_146872_() {
    }

    /** Counts the fall while moving down; on landing, a fall counted so far is taken through m_142535_. */
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
        if (onGround) {
            if (f_19789_ > 0.0F) {
                this.m_142535_(f_19789_, 1.0F, this.m_269291_().fall());
            }
            this.f_19789_ = 0.0F;
        } else if (y < 0.0) {
            this.f_19789_ -= (float) y;
        }
    }

    /** Damage from a fall; none for a plain entity. */
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    /** Whether the entity can stand on the given fluid. */
    public boolean m_203441_(FluidState fluidState) {
        return false;
    }

    // Ticking

    public void m_8119_() {
        this.m_6075_();
    }

    /** Start-of-tick work: remembers the old position and counts the tick. */
    public void m_6075_() {
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
        this.f_19859_ = yRot;
        this.f_19797_++;
    }

    /**
     * The host's entity tracker, run by the server level after its tick. A player of the level who
     * starts seeing the entity gets it on the client (the add packet, then the synched values that
     * differ from their defaults and the head yaw), then m_6457_ runs and PlayerEvent.StartTracking
     * is posted; one who stops seeing it loses it. Each update interval of its type, after a push
     * or a synched value change, the clients get the changed values and the position, rotation and
     * motion, and the head yaw when it changed.
     */
    public void updateSeenBy() {
        Set<ServerPlayer> now = new LinkedHashSet<>();
        for (Entity entity : level.m_45933_(this, EVERYWHERE)) {
            if (entity instanceof ServerPlayer player) {
                now.add(player);
            }
        }
        for (ServerPlayer player : List.copyOf(seenBy)) {
            if (!now.contains(player)) {
                this.stopSeenBy(player);
            }
        }
        for (ServerPlayer player : now) {
            if (seenBy.add(player)) {
                send(player, client -> {
                    client.handleAddEntity((ClientboundAddEntityPacket) this.m_5654_());
                    this.sendPairingData(client);
                });
                this.m_6457_(player);
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, this));
            }
        }
        if (level.getGameTime() % type.updateInterval() == 0 || f_19812_ || f_19804_.isDirty()) {
            this.sendToSeenBy(client -> client.handleMoveEntity(id, x, y, z, yRot, xRot, deltaMovement, onGround));
            float headYaw = this.m_6080_();
            if (headYaw != sentHeadYaw) {
                this.sentHeadYaw = headYaw;
                this.sendToSeenBy(client -> client.handleRotateHead(id, headYaw));
            }
            List<SynchedEntityData.DataValue<?>> dirty = f_19804_.packDirty();
            if (!dirty.isEmpty()) {
                this.broadcast(client -> client.handleSetEntityData(id, dirty));
            }
            this.f_19812_ = false;
        }
    }

    private void stopSeenBy(ServerPlayer player) {
        seenBy.remove(player);
        this.m_6452_(player);
        send(player, client -> client.handleRemoveEntity(id));
    }

    /** What a client that starts seeing the entity gets after the add packet: the synched values that differ from their defaults, and the head yaw. */
    protected void sendPairingData(ClientPacketListener client) {
        client.handleSetEntityData(id, f_19804_.getNonDefaultValues());
        client.handleRotateHead(id, this.m_6080_());
    }

    /** Sends to the clients of the players seeing this entity. */
    protected void sendToSeenBy(Consumer<ClientPacketListener> packet) {
        for (ServerPlayer player : seenBy) {
            send(player, packet);
        }
    }

    /** Sends to the clients of the players seeing this entity, and to its own when it is a player. */
    public void broadcast(Consumer<ClientPacketListener> packet) {
        this.sendToSeenBy(packet);
        if (this instanceof ServerPlayer self) {
            send(self, packet);
        }
    }

    private static void send(ServerPlayer player, Consumer<ClientPacketListener> packet) {
        if (player.connection != null) {
            packet.accept(player.connection);
        }
    }

    /** The client's copy takes the id, uuid, position and rotation the server sent. */
    public void recreateFromPacket(ClientboundAddEntityPacket packet) {
        this.m_7678_(packet.getX(), packet.getY(), packet.getZ(), packet.getYRot(), packet.getXRot());
        this.m_20234_(packet.getId());
        this.uuid = packet.getUUID();
    }

    /** An entity event the server sent (Level.m_7605_) reaches the client's copy; none for a plain entity. */
    public void m_7822_(byte event) {
    }

    /**
     * Whether this side runs the entity's movement: the server does, for ridden entities too,
     * since the client's copies carry no riders here.
     */
    public boolean m_6109_() {
        return !level.f_46443_;
    }

    // Life

    /** Removes the entity; its capabilities are invalidated, as Forge does. */
    public void m_146870_() {
        this.removed = true;
        this.invalidateCaps();
        for (ServerPlayer player : List.copyOf(seenBy)) {
            this.stopSeenBy(player);
        }
    }

    public boolean m_213877_() {
        return removed;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public DamageSources m_269291_() {
        return DamageSources.INSTANCE;
    }

    /** Any hit on a plain entity is taken, with no effect here. */
    public boolean m_6469_(DamageSource source, float amount) {
        return !this.m_6673_(source);
    }

    public boolean m_6673_(DamageSource source) {
        return removed;
    }

    /** A lightning strike; nothing here. */
    public void m_8038_(ServerLevel level, LightningBolt lightning) {
    }

    /** Enchantment after-hit effects; nothing here. */
    public void m_19970_(LivingEntity attacker, Entity target) {
    }

    public boolean m_5829_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_7313_(Entity attacker) {
        return false;
    }

    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /** The stack a pick-block gives; none here. */
    @Nullable
    public ItemStack m_142340_() {
        return null;
    }

    /** Offset where a lead attaches. */
    public Vec3 m_7939_() {
        return new Vec3(0.0, this.m_20192_(), this.m_20205_() * 0.4F);
    }

    // Drops

    @Nullable
    public ItemEntity m_19998_(ItemLike item) {
        return this.m_20000_(item, 0);
    }

    /** Drops one of the item, the given number of blocks above the entity. */
    @Nullable
    public ItemEntity m_20000_(ItemLike item, int yOffset) {
        return this.spawnAtLocation(new ItemStack(item), yOffset);
    }

    @Nullable
    public ItemEntity m_19983_(ItemStack stack) {
        return this.spawnAtLocation(stack, 0.0F);
    }

    @Nullable
    private ItemEntity spawnAtLocation(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || level.f_46443_) {
            return null;
        }
        ItemEntity drop = new ItemEntity(level, x, y + yOffset, z, stack);
        drop.m_32060_();
        level.m_7967_(drop);
        return drop;
    }

    // Names and looks

    public boolean m_8077_() {
        return m_7770_() != null;
    }

    @Nullable
    public Component m_7770_() {
        return f_19804_.m_135370_(DATA_CUSTOM_NAME);
    }

    public void m_6593_(@Nullable Component name) {
        f_19804_.m_135381_(DATA_CUSTOM_NAME, name);
    }

    public Component m_5446_() {
        return m_8077_() ? m_7770_() : type.m_20676_();
    }

    public boolean m_20145_() {
        return f_19804_.m_135370_(DATA_INVISIBLE);
    }

    public void m_6842_(boolean invisible) {
        f_19804_.m_135381_(DATA_INVISIBLE, invisible);
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    /** Sets whether the sneak key is held. */
    public void setShiftKeyDown(boolean down) {
        this.shiftKeyDown = down;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_6269_(null, this, sound, this.soundSource(), volume, pitch);
    }

    /** The sound source of this entity's sounds. */
    protected SoundSource soundSource() {
        return SoundSource.HOSTILE;
    }

    // Riding

    public boolean m_20329_(Entity vehicle) {
        if (vehicle == this || this.vehicle != null) {
            return false;
        }
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        this.m_6034_(vehicle.x, vehicle.y + vehicle.dimensions.f_20378_, vehicle.z);
        return true;
    }

    /** Gets off the current vehicle. */
    public void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    /** Whether the entity rides another. */
    public boolean isPassenger() {
        return vehicle != null;
    }

    /** The entity this one rides, or null. */
    @Nullable
    public Entity m_20202_() {
        return vehicle;
    }

    public boolean m_20160_() {
        return !passengers.isEmpty();
    }

    @Nullable
    public Entity m_146895_() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    /** The passenger that steers; none for a plain entity. */
    @Nullable
    public LivingEntity m_6688_() {
        return null;
    }

    // Players watching

    /** A player of the level starts seeing this entity. */
    public void m_6457_(ServerPlayer player) {
    }

    /** A player stops seeing this entity (it left, or the entity was removed). */
    public void m_6452_(ServerPlayer player) {
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    // Dimensions

    /** Moves the entity into another level; the teleporter places it there. */
    @Nullable
    public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
        ServerLevel current = (ServerLevel) level;
        this.stopRiding();
        Entity placed = teleporter.placeEntity(this, current, destination, yRot, reposition -> {
            this.level = destination;
            return this;
        });
        if (placed != null) {
            placed.level = destination;
            destination.m_7967_(placed);
        }
        return placed;
    }

    // Forge data

    /** Data kept with the entity for mods, saved with it. */
    public CompoundTag getPersistentData() {
        if (persistentData == null) {
            persistentData = new CompoundTag();
        }
        return persistentData;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        return this.getCapability(cap, null);
    }

    /** The capability from the attached providers; none while the capabilities are invalidated. */
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        if (!capsValid) {
            return LazyOptional.empty();
        }
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) {
                return found;
            }
        }
        return LazyOptional.empty();
    }

    /** Makes the capabilities unreachable (the entity is gone); reviveCaps brings them back. */
    public void invalidateCaps() {
        this.capsValid = false;
    }

    public void reviveCaps() {
        this.capsValid = true;
    }

    // Saving

    /** Writes the whole entity, without its type id, into the tag and returns it. */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.m_128347_("X", x);
        tag.m_128347_("Y", y);
        tag.m_128347_("Z", z);
        tag.m_128347_("MotionX", deltaMovement.f_82479_);
        tag.m_128347_("MotionY", deltaMovement.f_82480_);
        tag.m_128347_("MotionZ", deltaMovement.f_82481_);
        tag.m_128347_("Yaw", yRot);
        tag.m_128347_("Pitch", xRot);
        tag.m_128347_("FallDistance", f_19789_);
        tag.m_128379_("OnGround", onGround);
        tag.m_128379_("NoGravity", noGravity);
        tag.m_128379_("Invisible", m_20145_());
        tag.m_128356_("UUIDMost", uuid.getMostSignificantBits());
        tag.m_128356_("UUIDLeast", uuid.getLeastSignificantBits());
        if (m_8077_()) {
            tag.m_128359_("CustomName", m_7770_().getString());
        }
        if (persistentData != null) {
            tag.m_128365_("ForgeData", persistentData.m_6426_());
        }
        CompoundTag caps = new CompoundTag();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> serializable) {
                caps.m_128365_(key.toString(), serializable.serializeNBT());
            }
        });
        tag.m_128365_("ForgeCaps", caps);
        this.m_7380_(tag);
        return tag;
    }

    /** Reads the whole entity back from a tag written by saveWithoutId. */
    @SuppressWarnings("unchecked")
    public void load(CompoundTag tag) {
        this.m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
        this.deltaMovement = new Vec3(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        this.yRot = (float) tag.m_128459_("Yaw");
        this.xRot = (float) tag.m_128459_("Pitch");
        this.f_19859_ = yRot;
        this.f_19789_ = (float) tag.m_128459_("FallDistance");
        this.onGround = tag.m_128471_("OnGround");
        this.noGravity = tag.m_128471_("NoGravity");
        this.m_6842_(tag.m_128471_("Invisible"));
        if (tag.m_128441_("UUIDMost")) {
            this.uuid = new UUID(tag.m_128454_("UUIDMost"), tag.m_128454_("UUIDLeast"));
        }
        this.m_6593_(tag.m_128441_("CustomName") ? Component.m_237113_(tag.m_128461_("CustomName")) : null);
        if (tag.m_128441_("ForgeData")) {
            this.persistentData = tag.m_128469_("ForgeData").m_6426_();
        }
        CompoundTag caps = tag.m_128469_("ForgeCaps");
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> serializable && caps.m_128441_(key.toString())) {
                ((INBTSerializable<CompoundTag>) serializable).deserializeNBT(caps.m_128469_(key.toString()));
            }
        });
        this.m_7378_(tag);
    }
}
