/*
 * Implements a flintlock gun that must be charged before each shot, using the stack's boolean
 * TAG_LOADED entry as its only per-gun state. Right-clicking an unloaded gun starts a 20-tick use
 * if the player has a rubber bullet and gunpowder, or is in creative mode. m_5929_ runs on each
 * use tick: it plays a winding sound, and on the final tick it consumes the ammo, sets the tag and
 * starts a 10-tick cooldown. The next right-click, once that cooldown is over, clears the tag and
 * spawns a RubberBulletEntity along the player's look direction. Two GeckoLib controllers pick an
 * idle loop from the local player's held gun and play the recharge and shooting animations that
 * the server triggers by name.
 */
package net.valnerel.Odyssey.item.custom;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.valnerel.Odyssey.client.renderer.item.FlintlockItemRenderer;
import net.valnerel.Odyssey.entity.custom.RubberBulletEntity;
import net.valnerel.Odyssey.item.ModItems;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class FlintlockItem extends Item implements GeoItem {

    // ------------------------------------------------------------------
    // Raw animations
    // ------------------------------------------------------------------
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation IDLE_CHARGED = RawAnimation.begin().thenLoop("idle_charged");
    /**
     * SHOOTING and RECHARGE play once rather than loop. They run only when triggerAnim in m_7203_
     * names them, and those names must match the triggerableAnim keys in registerControllers.
     */
    private static final RawAnimation SHOOTING = RawAnimation.begin().thenPlay("shooting");
    private static final RawAnimation RECHARGE = RawAnimation.begin().thenPlay("recharge");

    // ------------------------------------------------------------------
    // Controller names
    // ------------------------------------------------------------------
    private static final String CONTROLLER_NAME = "flintlock_controller";
    /**
     * Each controller name is used both to register the controller and to trigger animations on
     * it, so the two uses must stay identical.
     */
    private static final String CONTROLLER_SHOOTING_NAME = "flintlock_shooting_controller";

    // NBT key placed on the ItemStack when the gun has been charged.
    public static final String TAG_LOADED = "flintlock_loaded";

    /**
     * GeckoLib keeps this item's animation state in this cache, which getAnimatableInstanceCache
     * hands back.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public FlintlockItem(Properties pProperties) {
        super(pProperties);
        // Registering as a synced animatable lets the server-side triggerAnim calls in m_7203_
        // reach clients. Without it, the recharge and shooting animations would not play.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    // ------------------------------------------------------------------
    // Use-action configuration
    // ------------------------------------------------------------------

    @Override
    public int m_8105_(ItemStack pStack) {
        // m_5929_ divides the remaining count by this value. A remaining count of 20 gives
        // progress 0 and a pitch of 0.8, while a count of 1 gives progress 0.95 and a pitch of 0.8
        // + 0.95 × 0.4 = 1.18.
        return 20;
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.BOW;
    }

    // ------------------------------------------------------------------
    // Use actions
    // ------------------------------------------------------------------

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack stack = pPlayer.m_21120_(pUsedHand);
        // The loaded flag chooses between firing and charging. It is set true only in m_5929_ and
        // set false on firing and in m_5551_.
        boolean loaded = stack.m_41784_().m_128471_(TAG_LOADED);

        if (loaded) {
            // Shooting - respect cooldown to prevent spam
            if (pPlayer.m_36335_().m_41519_(this)) {
                // While the cooldown is active, the method returns without firing and leaves the
                // tag set, so the shot stays loaded for a later click.
                return InteractionResultHolder.m_19100_(stack);
            }

            if (!pLevel.f_46443_) {
                // The tag is cleared before the projectile is spawned, so each charge yields
                // exactly one shot. The work is done only inside the f_46443_ check, and the
                // client just returns the result.
                stack.m_41784_().m_128379_(TAG_LOADED, false);
                stack.m_41622_(1, pPlayer, entity -> entity.m_21190_(pUsedHand));
                // The ServerLevel cast depends on this block running only when f_46443_ is false.
                // getOrAssignId gives the stack an id so that only this gun's shooting controller
                // plays.
                triggerAnim(pPlayer, GeoItem.getOrAssignId(stack, (ServerLevel) pLevel),
                        CONTROLLER_SHOOTING_NAME, "shooting");
                fireProjectile(pLevel, pPlayer);
            }

            return InteractionResultHolder.m_19096_(stack);
        } else {
            // Reloading - check ammo
            if (!hasAmmo(pPlayer)) {
                // Without ammo, use never starts, so no charging ticks run and nothing is
                // consumed.
                return InteractionResultHolder.m_19100_(stack);
            }

            // Allow charging - ammo is consumed and the loaded tag set once charging completes
            pPlayer.m_6672_(pUsedHand);

            if (!pLevel.f_46443_) {
                // The start sound and the recharge animation are issued once when charging begins.
                // The rising-pitch sounds come later from m_5929_.
                pLevel.m_5594_(null, pPlayer.m_20183_(),
                        SoundEvents.f_11843_, SoundSource.PLAYERS,
                        1.0F, 1.0F);
                triggerAnim(pPlayer, GeoItem.getOrAssignId(stack, (ServerLevel) pLevel), 
                        CONTROLLER_NAME, "recharge");
            }

            return InteractionResultHolder.m_19096_(stack);
        }
    }

    @Override
    public void m_5929_(Level pLevel, LivingEntity pLivingEntity, ItemStack pStack, int pRemainingUseDuration) {
        if (pLivingEntity instanceof Player player) {
            // Play progressive charging sounds during the use duration
            if (!pLevel.f_46443_) {
                // This runs on every use tick, so the winding sound repeats, and its pitch rises
                // from 0.8 toward 1.2 as the remaining count falls.
                float progress = 1.0F - (float) pRemainingUseDuration / m_8105_(pStack);
                // Play winding-up sound with rising pitch
                pLevel.m_5594_(null, player.m_20183_(),
                        SoundEvents.f_11842_, SoundSource.PLAYERS,
                        0.5F, 0.8F + progress * 0.4F);
            }

            // Mark as loaded when charging is complete - consume ammo at this point
            if (pRemainingUseDuration == 1 && !pLevel.f_46443_ && hasAmmo(player)) {
                // Ammo is checked again here, so ammo that has left the inventory since charging
                // began leaves the gun unloaded.
                consumeAmmo(player);
                // The tag is set only after consumeAmmo succeeds, on the tick where the remaining
                // count is 1. A charge that is released earlier never reaches this step.
                pStack.m_41784_().m_128379_(TAG_LOADED, true);
                pLevel.m_5594_(null, player.m_20183_(),
                        SoundEvents.f_11841_, SoundSource.PLAYERS,
                        1.0F, 1.0F);
                // Short cooldown to prevent accidental refire.
                player.m_36335_().m_41524_(this, 10); // 10 ticks ≈ 0.5s
            }
        }
    }

    @Override
    public void m_5551_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeCharged) {
        if (!pLevel.f_46443_) {
            // Cancel charging - don't consume ammo, don't mark as loaded
            pStack.m_41784_().m_128379_(TAG_LOADED, false);
            pLevel.m_5594_(null, pLivingEntity.m_20183_(),
                    SoundEvents.f_11841_, SoundSource.PLAYERS,
                    0.0F, 1.0F);
        }
    }

    // ------------------------------------------------------------------
    // Ammo checking
    // ------------------------------------------------------------------

    private boolean hasAmmo(Player player) {
        // At least one of each item must be present. Stack sizes beyond that do not matter.
        if (player.m_7500_()) return true;  // Creative mode

        boolean hasBullet = player.m_150109_().m_18947_(ModItems.RUBBER_BULLET.get()) > 0;
        boolean hasGunpowder = player.m_150109_().m_18947_(Items.f_42403_) > 0;

        return hasBullet && hasGunpowder;
    }

    private void consumeAmmo(Player player) {
        if (player.m_7500_()) return;  // Creative mode

        // Consume one Rubber Bullet
        consumeItem(player, ModItems.RUBBER_BULLET.get());
        // Consume one Gunpowder
        consumeItem(player, Items.f_42403_);
    }

    private void consumeItem(Player player, Item target) {
        // Slots are scanned in index order, and the first stack that matches the target loses one
        // item. If none matches, nothing changes, which is why callers check hasAmmo first.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack slot = player.m_150109_().m_8020_(i);
            if (slot.m_150930_(target)) {
                slot.m_41774_(1);
                return;
            }
        }
    }

    // ------------------------------------------------------------------
    // Projectile firing
    // ------------------------------------------------------------------

    private void fireProjectile(Level level, Player player) {
        Vec3 look = player.m_20154_();
        float speed = 1.2F;

        RubberBulletEntity bullet = new RubberBulletEntity(level, player);
        // The look vector is scaled by 1.2, so a player looking straight ahead along x gives the
        // bullet a velocity of (1.2, 0, 0).
        bullet.m_20334_(look.f_82479_ * speed, look.f_82480_ * speed, look.f_82481_ * speed);

        level.m_7967_(bullet);

        // Play triggered shooting sound
        level.m_5594_(null, player.m_20183_(),
                SoundEvents.f_11847_, SoundSource.PLAYERS,
                1.0F, 0.85F + level.f_46441_.m_188501_() * 0.3F);

        // Server-side muzzle particles just in front of the player's eyes.
        if (level instanceof ServerLevel serverLevel) {
            // Only the horizontal look components push the spawn point 0.8 blocks forward. The
            // height stays at eye level whatever the pitch.
            double px = player.m_20185_() + look.f_82479_ * 0.8;
            double py = player.m_20188_();
            double pz = player.m_20189_() + look.f_82481_ * 0.8;
           // Each call takes a count, x/y/z spread and speed, so these four bursts layer 20, 12, 8
           // and 10 particles of different types around the same point.
           serverLevel.m_8767_(ParticleTypes.f_123777_, px, py, pz, 20, 0.25, 0.25, 0.25, 0.04);
           serverLevel.m_8767_(ParticleTypes.f_123755_, px, py, pz, 12, 0.15, 0.15, 0.15, 0.03);
           serverLevel.m_8767_(ParticleTypes.f_123744_, px, py, pz, 8, 0.08, 0.08, 0.08, 0.06);
           serverLevel.m_8767_(ParticleTypes.f_123797_, px, py, pz, 10, 0.1, 0.1, 0.1, 0.15);
        }
    }

    // ------------------------------------------------------------------
    // GeckoLib animation controllers
    // ------------------------------------------------------------------

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Main idle controller; picks the charged idle when the held flintlock is loaded.
        controllers.add(new AnimationController<>(this, CONTROLLER_NAME, 2, state -> {
                    // The predicate reads the local client player, not the stack being rendered.
                    // It checks the hands in InteractionHand.values() order, and the first
                    // flintlock found decides the loaded state.
                    boolean loaded = false;
                    Minecraft mc = Minecraft.m_91087_();
                    if (mc.f_91074_ != null) {
                        for (InteractionHand hand : InteractionHand.values()) {
                            ItemStack held = mc.f_91074_.m_21120_(hand);
                            if (held.m_41720_() instanceof FlintlockItem) {
                                loaded = held.m_41782_() && held.m_41784_().m_128471_(TAG_LOADED);
                                break;
                            }
                        }
                    }
                    // The loop is re-chosen on every evaluation, so it switches to the charged
                    // idle as soon as the held gun's tag becomes true. The shooting controller
                    // returns STOP and so plays only when triggered.
                    return state.setAndContinue(loaded ? IDLE_CHARGED : IDLE);
                })
                .triggerableAnim("recharge", RECHARGE));

        // Triggered shooting controller (plays shooting animation once after trigger).
        controllers.add(new AnimationController<>(this, CONTROLLER_SHOOTING_NAME, 0, state -> PlayState.STOP)
                .triggerableAnim("shooting", SHOOTING));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    // ------------------------------------------------------------------
    // Client-side renderer
    // ------------------------------------------------------------------

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // The renderer is created lazily on the first getCustomRenderer call and then reused by
        // this extension instance.
        consumer.accept(new IClientItemExtensions() {
            private FlintlockItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (renderer == null) {
                    renderer = new FlintlockItemRenderer();
                }
                return renderer;
            }

            @Override
            public HumanoidModel.ArmPose getArmPose(LivingEntity entityLiving, InteractionHand hand, ItemStack stack) {
                // Force bow pose for our flintlock item
                if (entityLiving.m_21120_(hand).m_41720_() instanceof FlintlockItem) {
                    // This pose is returned only while the given hand holds a flintlock; any other
                    // item falls back to EMPTY.
                    return HumanoidModel.ArmPose.BOW_AND_ARROW;
                }
                return HumanoidModel.ArmPose.EMPTY;
            }
        });
    }
}
