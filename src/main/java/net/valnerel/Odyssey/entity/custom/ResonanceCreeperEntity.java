/*
 * Defines a boss monster whose server tick runs a state machine driven by its target's distance.
 * Within 2 to 6 blocks it starts a 40-tick fuse that ends in an explosion. After 300 unbroken
 * ticks beyond 15 blocks it starts a 40-tick laser cast that hits halfway through. Three synced
 * booleans carry the exploding, lasering and flash states to clients, where GeckoLib controllers
 * read them; the tick counters live only on the server. A boss bar follows its health and is shown
 * to each player tracking it.
 */
package net.valnerel.Odyssey.entity.custom;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.valnerel.Odyssey.entity.ModEntities;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ResonanceCreeperEntity extends Monster implements GeoEntity {
    // Animaciones
    private static final RawAnimation WALK    = RawAnimation.begin().thenLoop("Walk");
    private static final RawAnimation EXPLODE = RawAnimation.begin().thenPlay("explote");
    private static final RawAnimation LASER   = RawAnimation.begin().thenPlay("Laser");

    // Nombres de controllers
    private static final String CONTROLLER      = "rc_controller";
    /**
     * triggerAnim finds an animation by controller name plus trigger key, so these names and the
     * keys "explote" and "Laser" must match what registerControllers adds.
     */
    private static final String CTRL_EXPLODE    = "rc_explode";
    private static final String CTRL_LASER      = "rc_laser";

    // Sync data
    private static final EntityDataAccessor<Boolean> EXPLODING =
        SynchedEntityData.m_135353_(ResonanceCreeperEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Each flag gets its default in m_8097_; values set on the server reach tracking clients,
     * which is how isExploding works inside the client-side animation predicate.
     */
    private static final EntityDataAccessor<Boolean> LASERING =
        SynchedEntityData.m_135353_(ResonanceCreeperEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> FLASH =
            SynchedEntityData.m_135353_(ResonanceCreeperEntity.class, EntityDataSerializers.f_135035_);

    /**
     * A fuse starts only when the distance d satisfies 2.0 <= d <= 6.0; closer than 2 blocks
     * nothing starts and the laser counter resets.
     */
    private static final double EXPLODE_RANGE = 6.0;
    private static final double EXPLODE_MIN_RANGE = 2.0;
    private static final double LASER_RANGE = 15.0;
    /**
     * explodeTick and laserTick count up only while their flag is set and are zeroed when the
     * phase ends; flashTick is never reset, so the flash rhythm carries over between fuses.
     */
    private int explodeTick = 0;
    private int laserTick = 0;
    private int flashTick = 0;
    private boolean hasExploded = false;
    /**
     * Wraps at 10, so a 40-tick fuse plays the fuse sound on its ticks 10, 20, 30 and 40.
     */
    private int fuseSoundTick = 0;

    // Tracking de tiempo sin disparar laser
    private int farFromTargetTicks = 0; // ticks seguidos con el objetivo a mas de 15 bloques
    private static final int LASER_REQUIRED_TICKS = 300; // 15 segundos

    private final ServerBossEvent bossEvent = new ServerBossEvent(
            this.m_5446_(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.NOTCHED_10);

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public ResonanceCreeperEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 6000; // Experiencia al morir
        software.bernie.geckolib.animatable.SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 1300.0) // 650 corazones
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22277_, 50.0)   // Rango de seguimiento
                .m_22268_(Attributes.f_22284_, 10.0)
                .m_22268_(Attributes.f_22278_, 1.0);
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        // Whatever the superclass already refuses stays refused; the twelve damage types below are
        // refused in addition.
        if (super.m_6673_(source)) return true;
        // Inmune a varios tipos de daño ambiental
        return source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268565_)
                || source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268448_)
                || source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268671_)
                || source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268585_)
                || source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268450_)
                || source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268482_)
                || source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268739_)
                || source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268714_)
                || source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268631_)
                || source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268468_)
                || source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268546_)
                || source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268434_);
    }

    @Override
    protected void m_8097_() {
        // The super call registers the inherited synced fields first; each accessor here needs a
        // default before any get or set on it.
        super.m_8097_();
        this.f_19804_.m_135372_(EXPLODING, false);
        this.f_19804_.m_135372_(LASERING, false);
        this.f_19804_.m_135372_(FLASH, false);
    }

    public boolean isExploding() { return this.f_19804_.m_135370_(EXPLODING); }
    public boolean isLasering()  { return this.f_19804_.m_135370_(LASERING); }
    public boolean isFlash()     { return this.f_19804_.m_135370_(FLASH); }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 0.2D, true));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.2D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 50.0F));
        // The target selector runs apart from the goal selector; its single goal picks the nearest
        // player, and the true flag requires line of sight.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) return;

        // Health over max health, e.g. 650 of 1300 shows a half bar; this runs before the target
        // check, so the bar also updates while idle.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        LivingEntity target = this.m_5448_();
        // Without a target the tick stops here, so a running fuse or laser pauses with its flag
        // still set until a target returns.
        if (target == null) return;

        double dist = this.m_20270_(target);

        // Active phases come first: while exploding or lasering, distance is ignored and no other
        // phase can start.
        if (this.isExploding()) {
            explodeTick++;
            fuseSoundTick++;
            if (fuseSoundTick >= 10) {
                this.m_9236_().m_5594_(null, this.m_20183_(), net.minecraft.sounds.SoundEvents.f_11837_, net.minecraft.sounds.SoundSource.HOSTILE, 1.0f, 1.0f);
                fuseSoundTick = 0;
            }
            flashTick++;
            // Any 40 consecutive values of flashTick contain exactly 10 multiples of 4, so the
            // flag flips 10 times per fuse, about 2.5 on/off cycles per second.
            if (flashTick % 4 == 0) {
                this.f_19804_.m_135381_(FLASH, !this.isFlash());
            }
            // Zeroing velocity and stopping the path on every tick holds the creature still, since
            // its movement goals would otherwise start new paths.
            this.m_20256_(Vec3.f_82478_);
            this.m_21573_().m_26573_();
            // On tick 40 both flags clear; the next tick can start a new fuse at once if the
            // target is still 2 to 6 blocks away.
            if (explodeTick >= 40) {
                doExplosion();
                this.f_19804_.m_135381_(EXPLODING, false);
                this.f_19804_.m_135381_(FLASH, false);
                explodeTick = 0;
                hasExploded = false;
            }

        } else if (this.isLasering()) {
            laserTick++;
            this.m_21573_().m_26573_();
            // The hit lands once, on tick 20 of the cast, against whatever the target is on that
            // tick.
            if (laserTick == 20) {
                fireLaser(target);
            }
            if (laserTick >= 40) {
                this.f_19804_.m_135381_(LASERING, false);
                laserTick = 0;
            }

        } else if (dist <= EXPLODE_RANGE && dist >= EXPLODE_MIN_RANGE && !hasExploded) {
            // Jugador cerca => explota, resetea el contador del laser
            farFromTargetTicks = 0;
            this.f_19804_.m_135381_(EXPLODING, true);
            explodeTick = 0;
            if (this.m_9236_() instanceof ServerLevel) {
                this.triggerAnim(CTRL_EXPLODE, "explote");
            }

        } else if (dist > LASER_RANGE) {
            // Jugador lejos: acumula ticks. Solo dispara laser tras 15 segundos continuos.
            farFromTargetTicks++;
            // Example: a target kept 20 blocks away sets the flag on the 300th such tick. The hit
            // comes 20 ticks later, the cast ends after 40, and counting restarts from 0.
            if (farFromTargetTicks >= LASER_REQUIRED_TICKS) {
                this.f_19804_.m_135381_(LASERING, true);
                laserTick = 0;
                farFromTargetTicks = 0;
                if (this.m_9236_() instanceof ServerLevel) {
                    this.triggerAnim(CTRL_LASER, "Laser");
                }
            }
        } else {
            // Jugador a media distancia o demasiado cerca: NO explota, NO dispara laser, resetea contador
            farFromTargetTicks = 0;
        }
    }

    private void doExplosion() {
        // Power 15 with fire off; the MOB interaction mode applies the level's rules for mob
        // explosions to blocks.
        this.m_9236_().m_255391_(
                this,
                this.m_20185_(), this.m_20186_(), this.m_20189_(),
                15.0f,
                false,
                Level.ExplosionInteraction.MOB
        );
        this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 4.0f, 0.8f);
    }

    private void fireLaser(LivingEntity target) {
        // The 18 damage is dealt here as an attack by this mob; the beam entity spawned below
        // deals none and only carries owner and target.
        target.m_6469_(this.m_269291_().m_269333_(this), 18.0F);
        ResonanceLaserEntity laser = new ResonanceLaserEntity(ModEntities.RESONANCE_LASER.get(), this.m_9236_());
        laser.setOwner(this);
        laser.setTarget(target);
        // The beam starts at this creature's eye height.
        laser.m_6034_(this.m_20185_(), this.m_20188_(), this.m_20189_());
        this.m_9236_().m_7967_(laser);
        this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_215771_, SoundSource.HOSTILE, 2.0f, 1.0f);
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        // The player sees the bar while tracking this entity; the matching removal below takes it
        // away when tracking stops.
        this.bossEvent.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
    }

    @Override public boolean m_6785_(double distanceToClosestPlayer) { return false; }
    @Override public boolean m_8023_() { return true; }
    /**
     * Only inherited data is written; flags and counters are not saved, so after a reload no phase
     * is active.
     */
    @Override public void m_7380_(CompoundTag tag) { super.m_7380_(tag); }
    @Override protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        // One core drops after the inherited drops, whatever the looting level.
        this.m_19983_(new ItemStack(net.valnerel.Odyssey.item.ModItems.RESONANCE_CORE.get(), 1));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (this.m_8077_()) this.bossEvent.m_6456_(this.m_5446_());
    }

    /**
     * The walk controller blends in over 5 ticks while moving. The explode controller follows the
     * synced flag as well as its trigger. The laser controller's predicate always stops, so its
     * animation plays only through the trigger sent from the tick.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Controller de movimiento - transicion de 5 ticks -> WALK
        controllers.add(new AnimationController<>(this, CONTROLLER, 5, state -> {
            if (state.isMoving()) return state.setAndContinue(WALK);
            return PlayState.STOP;
        }));

        // Controller explosion - sin transicion, play once
        controllers.add(new AnimationController<>(this, CTRL_EXPLODE, 0, state -> {
            if (isExploding()) {
                return state.setAndContinue(EXPLODE);
            }
            return PlayState.STOP;
        }).triggerableAnim("explote", EXPLODE));

        // Controller laser - sin transicion, play once
        controllers.add(new AnimationController<>(this, CTRL_LASER, 0, state -> PlayState.STOP)
                .triggerableAnim("Laser", LASER));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return this.cache; }
}
