/*
 * A bouncing projectile. When the level's f_46443_ flag is set, each tick only adds velocity to
 * position. Otherwise the tick lowers vertical velocity by 0.015, casts a ray from the current
 * position along the velocity against block colliders and candidate entities, and handles
 * whichever hit is nearer. A block hit first tries to work a button or lever at or beside the
 * struck block, then mirrors velocity across the struck face's axis; an entity hit mirrors
 * velocity about the direction to the target. Each reflection scales speed by 0.85 and counts a
 * bounce. Too many bounces, too little speed or more than 200 ticks ends in dropAsItem.
 */
package net.valnerel.Odyssey.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.valnerel.Odyssey.entity.ModEntities;
import net.valnerel.Odyssey.item.ModItems;

public class RubberBulletEntity extends Projectile {
    /**
     * The check is bounces < 8, so the bullet reflects eight times and the ninth block or entity
     * hit drops it instead.
     */
    private static final int MAX_BOUNCES = 8;
    /**
     * Compounds per bounce, gravity aside: a reflected speed of 1.0 falls to about 0.52 after four
     * bounces (0.85^4).
     */
    private static final float BOUNCE_DAMPING = 0.85f;
    /**
     * Compared against the reflected speed after damping, not the incoming speed.
     */
    private static final float MIN_SPEED = 0.025f;       // below this speed the bullet drops as an item

    /**
     * Saved under "bounces", copied into BOUNCES_DATA after each increment, and used to lower the
     * pitch of the bounce sound.
     */
    private int bounces = 0;

    /**
     * Synced integer, registered with 0 in m_8097_ and set after every reflection.
     */
    private static final EntityDataAccessor<Integer> BOUNCES_DATA =
            SynchedEntityData.m_135353_(RubberBulletEntity.class, EntityDataSerializers.f_135028_);

    public RubberBulletEntity(EntityType<? extends RubberBulletEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Passes the shooter to m_5602_ and places the bullet 0.6 ahead along the look vector's
     * horizontal parts, 0.1 below m_20188_.
     */
    public RubberBulletEntity(Level level, LivingEntity shooter) {
        super(ModEntities.RUBBER_BULLET.get(), level);
        this.m_5602_(shooter);

        // Spawn slightly ahead of the shooter, just below eye height
        net.minecraft.world.phys.Vec3 look = shooter.m_20154_();
        double spawnOffset = 0.6; // horizontal offset along look vector
        // Only the x and z of the look vector are used: a look of (0, 0, 1) shifts z by +0.6,
        // while looking straight down leaves the spawn nearly on the shooter.
        this.m_6034_(shooter.m_20185_() + look.f_82479_ * spawnOffset, shooter.m_20188_() - 0.1, shooter.m_20189_() + look.f_82481_ * spawnOffset);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(BOUNCES_DATA, 0);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("bounces", bounces);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        bounces = tag.m_128451_("bounces");
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    @Override
    public void m_8119_() {
        this.m_6075_();

        // On this side there is no gravity, ray cast or drop; hits, bounces and item drops happen
        // only in the branch below.
        if (this.m_9236_().f_46443_) {
            Vec3 vel = this.m_20184_();
            this.m_6034_(this.m_20185_() + vel.f_82479_, this.m_20186_() + vel.f_82480_, this.m_20189_() + vel.f_82481_);
            return;
        }

        // Apply gravity
        Vec3 vel = this.m_20184_();
        // Gravity is applied before the ray is built, so the segment tested is the one the bullet
        // moves along this tick.
        this.m_20334_(vel.f_82479_, vel.f_82480_ - 0.015, vel.f_82481_);

        vel = this.m_20184_();
        Vec3 start = this.m_20182_();
        Vec3 end = start.m_82549_(vel);

        // Tests collision shapes only and ignores fluids, from start to start plus velocity.
        BlockHitResult blockHit = this.m_9236_().m_45547_(new ClipContext(
                start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));

        // Entity hits
        EntityHitResult entityHit = ProjectileUtil.m_37304_(this.m_9236_(), this, start, end,
                this.m_20191_().m_82369_(vel).m_82400_(1.0), this::m_5603_);

        // The nearer hit wins, so an entity lying past a block on the same segment is not struck.
        HitResult hit = pickClosest(start, blockHit, entityHit);

        // On a hit the bullet is not moved to end; the block and entity handlers set the position
        // themselves.
        if (hit != null && hit.m_6662_() != HitResult.Type.MISS) {
            m_6532_(hit);
        } else {
            this.m_6034_(end.f_82479_, end.f_82480_, end.f_82481_);
        }

        // Expire after 10 seconds (200 ticks)
        if (this.f_19797_ > 200) {
            // Past 200 ticks the flight ends with the same drop as a spent bounce, whatever speed
            // is left.
            this.dropAsItem();
        }
    }

    /**
     * Falls back to the entity result whenever the block result is null or a miss, so it may
     * return null or a miss itself. When both hit, it compares origin.m_82557_ to each location,
     * and a tie goes to the block.
     */
    private HitResult pickClosest(Vec3 origin, HitResult blockResult, HitResult entityResult) {
        if (blockResult == null || blockResult.m_6662_() == HitResult.Type.MISS) {
            return entityResult;
        }
        if (entityResult == null || entityResult.m_6662_() == HitResult.Type.MISS) return blockResult;

        double blockDistance = origin.m_82557_(blockResult.m_82450_());
        double entityDistance = origin.m_82557_(entityResult.m_82450_());
        return blockDistance <= entityDistance ? blockResult : entityResult;
    }

    @Override
    protected void m_6532_(HitResult hitResult) {
        // Types other than BLOCK or ENTITY do nothing; tick already filters out MISS.
        if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
            this.m_8060_((BlockHitResult) hitResult);
        } else if (hitResult.m_6662_() == HitResult.Type.ENTITY) {
            this.m_5790_((EntityHitResult) hitResult);
        }
    }

    /**
     * The block interaction runs before the bounce check, so a button or lever also reacts to the
     * hit that drops the bullet.
     */
    protected void m_8060_(BlockHitResult hit) {
        if (this.m_9236_().f_46443_) return;
        BlockPos pos = hit.m_82425_();
        BlockState state = this.m_9236_().m_8055_(pos);

        tryActivateBlock(state, pos);

        if (bounces < MAX_BOUNCES) {
            bounce(hit.m_82434_(), hit.m_82450_());
        } else {
            dropAsItem();
        }
    }

    protected void m_5790_(EntityHitResult hit) {
        if (this.m_9236_().f_46443_) return;
        Entity target = hit.m_82443_();
        // A hit on the m_19749_ owner is ignored with no bounce and no drop; m_5603_ also filters
        // the owner earlier.
        if (target == this.m_19749_()) return;

        if (bounces < MAX_BOUNCES) {
            Vec3 vel = this.m_20184_();
            // The normal is the unit vector from the bullet to the target's position, so the
            // target is treated as round and velocity is mirrored as v − 2(v·n)n.
            Vec3 toTarget = target.m_20182_().m_82546_(this.m_20182_()).m_82541_();
            double dot = vel.m_82526_(toTarget);
            // Example: v (0, 0, 1) aimed along n (0, 0, 1) gives dot 1, which reflects to (0, 0,
            // −1) and damps to (0, 0, −0.85); a v at right angles to n has dot 0 and only loses
            // speed.
            Vec3 reflected = vel.m_82546_(toTarget.m_82490_(2.0 * dot)).m_82490_(BOUNCE_DAMPING);

            if (reflected.m_82553_() < MIN_SPEED) {
                dropAsItem();
                return;
            }

            this.m_20256_(reflected);
            bounces++;
            this.f_19804_.m_135381_(BOUNCES_DATA, bounces);

            // Moves the bullet 0.2 along −n, away from the target, before the next tick casts its
            // ray.
            this.m_6034_(this.m_20185_() - toTarget.f_82479_ * 0.2,
                        this.m_20186_() - toTarget.f_82480_ * 0.2,
                        this.m_20189_() - toTarget.f_82481_ * 0.2);
            playBounceSound();
        } else {
            dropAsItem();
        }
    }

    /**
     * A hit that acts on the struck block itself stops here. Otherwise all six neighbours are
     * tried, and every button or lever among them is worked, not only the first.
     */
    private void tryActivateBlock(BlockState state, BlockPos pos) {
        if (tryActivateSingle(state, pos)) return;

        // Check six neighbors for attached blocks (e.g., lever mounted on block)
        for (Direction dir : Direction.values()) {
            BlockPos neighbor = pos.m_121945_(dir);
            BlockState neighborState = this.m_9236_().m_8055_(neighbor);
            tryActivateSingle(neighborState, neighbor);
        }
    }

    /**
     * Returns true only when it acts. An already powered button returns false, so the caller goes
     * on to the neighbours; a lever flips on every hit.
     */
    private boolean tryActivateSingle(BlockState state, BlockPos pos) {
        Block block = state.m_60734_();

        if (block instanceof ButtonBlock) {
            // Generic button (wood, stone, etc.)
            if (!state.m_61143_(BlockStateProperties.f_61448_)) {
                BlockState powered = state.m_61124_(BlockStateProperties.f_61448_, true);
                this.m_9236_().m_7731_(pos, powered, 3);
                this.m_9236_().m_46672_(pos, block);
                // The block the button is on passes its signal on, so its neighbours are told too.
                Direction attached = getAttachedDirection(state);
                if (attached != null) {
                    this.m_9236_().m_46672_(pos.m_121945_(attached), block);
                }
                this.m_9236_().m_186460_(pos, block, 20); // schedule reset
                this.m_9236_().m_5594_(null, pos, SoundEvents.f_12444_, SoundSource.BLOCKS, 0.3f, 0.8f);
                return true;
            }
        } else if (block instanceof LeverBlock) {
            boolean powered = state.m_61143_(BlockStateProperties.f_61448_);
            BlockState newState = state.m_61124_(BlockStateProperties.f_61448_, !powered);
            this.m_9236_().m_7731_(pos, newState, 3);
            this.m_9236_().m_46672_(pos, block);

            // Update neighbor from attached direction
            Direction attached = getAttachedDirection(state);
            if (attached != null) {
                this.m_9236_().m_46672_(pos.m_121945_(attached), block);
            }

            // Pitch follows the state before the flip: 0.5 if it was powered, 0.6 if not.
            this.m_9236_().m_5594_(null, pos, SoundEvents.f_12088_, SoundSource.BLOCKS, 0.3f, powered ? 0.5f : 0.6f);
            return true; // acted on lever (we toggle)
        }

        return false;
    }

    private Direction getAttachedDirection(BlockState state) {
        // If either property read throws, the catch returns null, and callers then notify no extra
        // block.
        try {
            AttachFace face = state.m_61143_(BlockStateProperties.f_61376_);
            Direction horizontal = state.m_61143_(BlockStateProperties.f_61374_);
            return switch (face) {
                case FLOOR -> Direction.DOWN;
                case CEILING -> Direction.UP;
                // FLOOR maps to DOWN and CEILING to UP; WALL takes m_122424_ of the facing, so
                // each case points at the block the button or lever is mounted on.
                case WALL -> horizontal.m_122424_();
            };
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Flips only the velocity component along the face's axis. Example: a floor hit (axis Y) with
     * (0.3, −0.4, 0) gives (0.3, 0.4, 0), damped to (0.255, 0.34, 0), speed 0.425.
     */
    private void bounce(Direction wallFace, Vec3 hitLocation) {
        Vec3 vel = this.m_20184_();
        Vec3 reflected = switch (wallFace.m_122434_()) {
            case X -> new Vec3(-vel.f_82479_, vel.f_82480_, vel.f_82481_);
            case Y -> new Vec3(vel.f_82479_, -vel.f_82480_, vel.f_82481_);
            case Z -> new Vec3(vel.f_82479_, vel.f_82480_, -vel.f_82481_);
        };

        reflected = reflected.m_82490_(BOUNCE_DAMPING);

        // A slow hit ends here: a speed of 0.029 damps to about 0.0247, which is under 0.025.
        if (reflected.m_82553_() < MIN_SPEED) {
            dropAsItem();
            return;
        }

        this.m_20256_(reflected);
        bounces++;
        this.f_19804_.m_135381_(BOUNCES_DATA, bounces);

        // Position the projectile just off the hit face
        Vec3 normal = Vec3.m_82528_(wallFace.m_122436_());
        double offset = 0.05; // slight offset along the face normal
        // Restarts from the exact hit point pushed 0.05 outward, not from the tick's end point.
        this.m_6034_(hitLocation.f_82479_ + normal.f_82479_ * offset, hitLocation.f_82480_ + normal.f_82480_ * offset, hitLocation.f_82481_ + normal.f_82481_ * offset);

        playBounceSound();
    }

    private void dropAsItem() {
        // Only this side spawns the item, with m_32010_(10), an upward speed of 0.1 and 5% of the
        // bullet's horizontal velocity; m_146870_ runs on both sides.
        if (!this.m_9236_().f_46443_) {
            ItemEntity drop = new ItemEntity(this.m_9236_(),
                    this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    new ItemStack(ModItems.RUBBER_BULLET.get()));
            drop.m_32010_(10);
            Vec3 vel = this.m_20184_();
            drop.m_20334_(vel.f_82479_ * 0.05, 0.1, vel.f_82481_ * 0.05);
            this.m_9236_().m_7967_(drop);
        }
        this.m_146870_();
    }

    private void playBounceSound() {
        // Runs after the increment, so pitch is 1.15 on the first bounce and falls by 0.15 each
        // time, to 0.1 on the eighth.
        this.m_9236_().m_5594_(null, this.m_20183_(),
                SoundEvents.f_12391_, SoundSource.PLAYERS, 0.5f, 1.3f - bounces * 0.15f);
    }

    @Override
    protected boolean m_5603_(Entity entity) {
        // Also used as the entity filter for the ray cast in tick, so bullets never hit their
        // owner or each other.
        return entity != this.m_19749_() && !(entity instanceof RubberBulletEntity) && super.m_5603_(entity);
    }

    public int getBounces() {
        // Returns the local field, not BOUNCES_DATA.
        return bounces;
    }
}
