/*
 * Animated block entity that loops an "idle" animation until activate() is called, then loops
 * "catalist" while a counter runs. The static tick does nothing when level.m_5776_() is true or
 * before activation. Once activated it counts ticks, and at 140 it scatters particles and replaces
 * the block with CHARGED_YBRIAL_LOG. The flag and counter are saved under two tag keys, and the
 * same save method fills the update tag, so the animation predicate sees the flag the ticking code
 * set.
 */
package net.valnerel.Odyssey.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.valnerel.Odyssey.block.ModBlocks;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class YbrialHeartBlockEntity extends BlockEntity implements GeoBlockEntity {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Only ever set to true in this class. activationTicks is reset to 0 by activate() and then
     * grows by one per tick.
     */
    private boolean isActivated = false;
    private int activationTicks = 0;

    public YbrialHeartBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.YBRIAL_HEART_BE.get(), pos, state);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Registers one controller named "controller" with 0 transition ticks, driven by
        // predicate.
        controllers.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    private PlayState predicate(AnimationState<YbrialHeartBlockEntity> event) {
        // The animation follows isActivated. An instance that learns the flag only through the
        // update tag switches animation when that tag arrives.
        if(isActivated) {
            event.getController().setAnimation(RawAnimation.begin().then("catalist",
                    Animation.LoopType.LOOP));
        } else {
            event.getController().setAnimation(RawAnimation.begin().then("idle",
                    Animation.LoopType.LOOP));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, YbrialHeartBlockEntity blockEntity) {
        if (level.m_5776_()) return;

        if (blockEntity.isActivated) {
            blockEntity.activationTicks++;
            blockEntity.m_6596_();

            // After 140 ticks of activation, burst into particles and turn into a charged log
            if (blockEntity.activationTicks >= 140) {
                // Particles are sent only for a ServerLevel, but the block replacement below
                // happens either way.
                if (level instanceof ServerLevel serverLevel) {
                    // The state is read back from the level and used as the look of the block
                    // particles.
                    BlockState currentState = level.m_8055_(pos);
                    BlockParticleOption particleData = new BlockParticleOption(
                            ParticleTypes.f_123794_, currentState);

                    // 60 particles start within 0.6 of the centre horizontally and up to 1.2 above
                    // it. A count of 0 makes the three values their motion: up to 0.2 sideways and
                    // up to 0.4 upward.
                    for (int i = 0; i < 60; i++) {
                        double offsetX = (level.f_46441_.m_188500_() - 0.5) * 1.2;
                        double offsetY = level.f_46441_.m_188500_() * 1.2;
                        double offsetZ = (level.f_46441_.m_188500_() - 0.5) * 1.2;

                        double velocityX = (level.f_46441_.m_188500_() - 0.5) * 0.4;
                        double velocityY = level.f_46441_.m_188500_() * 0.4;
                        double velocityZ = (level.f_46441_.m_188500_() - 0.5) * 0.4;

                        serverLevel.m_8767_(
                                particleData,
                                pos.m_123341_() + 0.5 + offsetX,
                                pos.m_123342_() + 0.5 + offsetY,
                                pos.m_123343_() + 0.5 + offsetZ,
                                0,
                                velocityX, velocityY, velocityZ,
                                1.0
                        );
                    }
                }

                // Because the test is >= rather than ==, a counter loaded at or above 140 still
                // triggers on the next tick.
                level.m_7731_(pos, ModBlocks.CHARGED_YBRIAL_LOG.get().m_49966_(), 3);

                level.m_186460_(pos, state.m_60734_(), 40);
            }
        }
    }

    public void activate() {
        // Repeated calls while already active change nothing, so they cannot restart the
        // countdown.
        if (!isActivated) {
            isActivated = true;
            activationTicks = 0;
            m_6596_();
            // Skipped when the level is null or m_5776_() is true. The call passes the current
            // state as both its old and new argument.
            if (f_58857_ != null && !f_58857_.m_5776_()) {
                f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
            }
        }
    }

    public boolean isActivated() {
        return isActivated;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        // m_5995_ reuses this method, so these two keys also travel in the update tag.
        super.m_183515_(tag);
        tag.m_128379_("activated", isActivated);
        tag.m_128405_("activationTicks", activationTicks);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Restores both values, so a countdown resumes where it stopped after a reload.
        isActivated = tag.m_128471_("activated");
        activationTicks = tag.m_128451_("activationTicks");
    }

    @Override
    public @Nullable Packet<ClientGamePacketListener> m_58483_() {
        // The packet is built from this block entity, and its contents come from m_5995_ below.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        // A fresh tag filled by the save method, so it holds the superclass's data plus the two
        // activation keys.
        CompoundTag tag = new CompoundTag();
        this.m_183515_(tag);
        return tag;
    }
}
