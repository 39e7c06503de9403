/*
 * A stationary mob that hovers at a stored height and bobs slightly around it, animated through
 * GeckoLib. Each m_8119_ call steers its vertical velocity toward that height. When m_5776_ is
 * false, the same call checks the nearest player within 32.0. If that player is within 3.0 and
 * looking almost straight at the angel, a sound plays and the synced IS_STARING flag is set, which
 * the curse controller reads. A delayed task clears hasPlayedCurseAnimation after two seconds so
 * the sound can play again.
 */
package net.valnerel.Odyssey.entity.custom;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class AngelEntity extends PathfinderMob implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    // Track if angel is staring at player
    private static final EntityDataAccessor<Boolean> IS_STARING =
            SynchedEntityData.m_135353_(AngelEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Stays true from a trigger until the delayed reset runs, so a player who keeps staring does
     * not replay the sound on every call.
     */
    private boolean hasPlayedCurseAnimation = false;
    /**
     * Centre of the bobbing motion. m_7678_ overwrites it with the y it is given, and m_7378_ with
     * the y an angel is loaded at.
     */
    private double spawnY;

    public AngelEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
        this.spawnY = this.m_20186_(); // Store initial spawn height
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22280_, 0.0D)
                .m_22268_(Attributes.f_22279_, 0.0D);
    }

    @Override
    protected void m_8099_() {
        // Look at nearest player always
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 32.0F));
        // Priority 1 is checked ahead of 2, so watching a player wins over random looking when
        // both can run.
        this.f_21345_.m_25352_(2, new RandomLookAroundGoal(this));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Starting false means the curse controller returns STOP until the first trigger.
        this.f_19804_.m_135372_(IS_STARING, false);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.m_20242_(true);
        // m_20242_(true) and the zeroed f_19789_ are reapplied on every call, after super.m_8119_
        // has run.
        this.f_19789_ = 0.0F;

        // Gentle bobbing motion around spawn height
        double bobbingHeight = Math.sin(f_19797_ * 0.05) * 0.015;
        // The offset swings 0.015 above and below spawnY and repeats about every 126 counts of
        // f_19797_ (2π / 0.05).
        double targetY = spawnY + bobbingHeight;
        double currentY = this.m_20186_();
        double yDiff = targetY - currentY;
        // Only a fifth of the gap is applied, so the correction shrinks near the target; 0.01
        // below gives 0.002 upward, and horizontal velocity is always zero.
        this.m_20334_(0, yDiff * 0.2, 0);

        if (!this.m_9236_().m_5776_()) {
            Player nearestPlayer = this.m_9236_().m_45930_(this, 32.0D);
            // With no player within 32.0, neither branch runs and IS_STARING keeps its last value.
            if (nearestPlayer != null) {
                double distance = this.m_20270_(nearestPlayer);

                // Check if player is close enough and looking at angel
                if (distance <= 3.0D && isPlayerLookingAt(nearestPlayer)) {
                    // Play curse sound and animation only once per stare
                    if (!hasPlayedCurseAnimation) {
                        this.m_9236_().m_5594_(null, this.m_20183_(),
                                SoundEvents.f_12001_, SoundSource.HOSTILE,
                                1.0F, 0.8F);
                        // Nothing but the else branch sets this back to false; the timer leaves it
                        // alone.
                        this.f_19804_.m_135381_(IS_STARING, true);
                        // After 2000 ms the reset runs on the executor from m_7654_; if the player
                        // is still staring then, the next call plays the sound again.
                        hasPlayedCurseAnimation = true;

                        // Allow the curse to play again once the animation has completed (2 seconds),
                        // without blocking the server thread
                        CompletableFuture.delayedExecutor(2000L, TimeUnit.MILLISECONDS, this.m_9236_().m_7654_())
                                .execute(() -> hasPlayedCurseAnimation = false);
                    }
                } else {
                    // This also runs while hasPlayedCurseAnimation is still true, so looking away
                    // ends the animation early, but the sound cannot replay before the reset.
                    this.f_19804_.m_135381_(IS_STARING, false);
                }
            }
        }
    }

    @Override
    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        super.m_7678_(x, y, z, yaw, pitch);
        this.spawnY = y; // Update spawn height if moved manually
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.spawnY = this.m_20186_(); // A loaded angel hovers where it was saved
    }

    /**
     * Compares the vector from m_20252_ with the player-to-angel direction built from coordinate
     * differences, both passed through m_82541_.
     */
    private boolean isPlayerLookingAt(Player player) {
        Vec3 playerLook = player.m_20252_(1.0F).m_82541_();
        Vec3 angelDirection = new Vec3(this.m_20185_() - player.m_20185_(),
                this.m_20188_() - player.m_20188_(),
                this.m_20189_() - player.m_20189_()).m_82541_();

        // Return true if player is looking directly at the angel (using dot product)
        double dot = playerLook.m_82526_(angelDirection);
        // If both vectors are unit length, 0.95 is a cosine, allowing about 18 degrees off centre.
        return dot > 0.95; // Adjust this value for more/less strict looking detection
    }

    public boolean isStaring() {
        return this.f_19804_.m_135370_(IS_STARING);
    }

    @Override
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) { }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public boolean m_5829_() {
        return false;
    }

    /**
     * The empty body means super's handling of the other entity never runs.
     */
    @Override
    protected void m_7324_(Entity entity) {

    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Both controllers run side by side with zero transition ticks, so curse plays over the
        // looping idle.
        controllers.add(new AnimationController<>(this, "idle_controller", 0, this::idleAnimation));
        controllers.add(new AnimationController<>(this, "curse_controller", 0, this::curseAnimation));

    }
    private PlayState idleAnimation(AnimationState<AngelEntity> state) {      //idle animation
        state.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    private PlayState curseAnimation(AnimationState<AngelEntity> state) {    //curse animation
        if (this.isStaring()) {
            state.getController().setAnimation(RawAnimation.begin().then("curse", Animation.LoopType.PLAY_ONCE));
            return PlayState.CONTINUE;
        }
        // STOP once IS_STARING is false ends the curse animation at once, so the next trigger
        // starts it afresh.
        return PlayState.STOP;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

}
