/*
 * Defines a tamable, rideable big cat mob whose state (skeleton variant, saddle, collar colour and
 * glow, lying down, a jump cooldown) lives in synced entity data that m_8097_ registers, m_7380_
 * and m_7378_ persist, and the setters change. Player clicks go through m_6071_, a chain of item
 * and condition checks where the first match wins. While a living passenger controls it, m_7023_
 * steers from the rider's rotation and input and turns the jump power stored by m_7199_ and
 * m_7888_ into a launch, with a 32-tick cooldown counted down in m_8119_. Landing from 3 or more
 * blocks with a player aboard triggers an area ground slam, and a lightning strike sets the
 * skeleton variant and may award the owner an advancement.
 */
package net.valnerel.Odyssey.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class BigCatEntity extends TamableAnimal implements PlayerRideableJumping, Saddleable {

    /**
     * Each accessor is registered against BigCatEntity and must receive its default in m_8097_
     * before any getter or setter below touches it; values set on the server reach clients through
     * SynchedEntityData.
     */
    private static final EntityDataAccessor<Boolean> DATA_IS_SKELETON = 
            SynchedEntityData.m_135353_(BigCatEntity.class, EntityDataSerializers.f_135035_);

    private static final EntityDataAccessor<Boolean> DATA_SADDLED =
            SynchedEntityData.m_135353_(BigCatEntity.class, EntityDataSerializers.f_135035_);
    
    /**
     * Read through m_245614_ and written only by setJumpCooldown; the ridden jump in m_7023_
     * counts down the separate jumpCooldownTicks field instead.
     */
    private static final EntityDataAccessor<Integer> DATA_JUMP_COOLDOWN =
            SynchedEntityData.m_135353_(BigCatEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Holds the colour as the int from DyeColor.m_41060_, turned back into a DyeColor by
     * getCollarColor.
     */
    private static final EntityDataAccessor<Integer> DATA_COLLAR_COLOR =
            SynchedEntityData.m_135353_(BigCatEntity.class, EntityDataSerializers.f_135028_);
    
    private static final EntityDataAccessor<Boolean> DATA_IS_GLOWING_COLLAR =
            SynchedEntityData.m_135353_(BigCatEntity.class, EntityDataSerializers.f_135035_);

    private static final EntityDataAccessor<Boolean> DATA_IS_LYING_DOWN =
            SynchedEntityData.m_135353_(BigCatEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Shared by the tempt goal, m_6898_ and several branches of m_6071_, so changing it changes
     * taming, breeding and luring together.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(
            Items.f_42526_,
            Items.f_42527_,
            Items.f_42528_,
            Items.f_42529_
    );

    /**
     * Set between 0.4 and 1.0 by m_7888_ and consumed by the next grounded jump in m_7023_, which
     * resets it to 0.
     */
    private float jumpPower;
    private boolean allowStandSliding;
    /**
     * Ticks left before another ridden jump may start; set to 32 after each jump and lowered by
     * one in each m_8119_ call.
     */
    private int jumpCooldownTicks = 0;

    public BigCatEntity(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
        this.m_21441_(BlockPathTypes.WATER, -1.0F);
        this.m_21441_(BlockPathTypes.WATER_BORDER, 16.0F);
    }

    @Override
    protected void m_8097_() {
        // super must run first so the parent's entries exist; the defaults give a new instance a
        // red, non-glowing collar, no saddle and no skeleton flag.
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_IS_SKELETON, false);
        this.f_19804_.m_135372_(DATA_SADDLED, false);
        this.f_19804_.m_135372_(DATA_JUMP_COOLDOWN, 0);
        this.f_19804_.m_135372_(DATA_COLLAR_COLOR, DyeColor.RED.m_41060_());
        this.f_19804_.m_135372_(DATA_IS_GLOWING_COLLAR, false);
        this.f_19804_.m_135372_(DATA_IS_LYING_DOWN, false);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take precedence in the goal selector; priority 2 is left unused, and
        // HurtByTargetGoal is the only target goal.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(4, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F, false));
        this.f_21345_.m_25352_(5, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new TemptGoal(this, 1.25D, FOOD_ITEMS, false));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    /**
     * Builds on Mob.m_21552_() and overrides five attributes; f_22288_ is later read by
     * getCustomJump to scale ridden jump height, so changing it changes how high the cat leaps.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22277_, 16.0D)
                .m_22268_(Attributes.f_22288_, 1.0D);
    }
    
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Branches are tried top to bottom and the first match returns, so a stack that fits
        // several (FOOD_ITEMS is tested by the first, fifth and sixth) is handled by the earliest
        // whose extra conditions hold.
        ItemStack itemInHand = player.m_21120_(hand);
        // When m_21824_() is false, one food item is spent even on failure unless
        // player.m_150110_().f_35937_ is set; on the server a 1-in-3 roll (m_188503_(3) == 0)
        // calls m_21828_ and sets m_21839_ true, and either outcome broadcasts an entity event
        // byte.
        if (!this.m_21824_() && FOOD_ITEMS.test(itemInHand)) {
            if (!player.m_150110_().f_35937_) {
                itemInHand.m_41774_(1);
            }
            if (!this.m_9236_().f_46443_) {
                if (this.f_19796_.m_188503_(3) == 0) {
                    this.m_21828_(player);
                    this.m_21839_(true);
                    this.m_9236_().m_7605_(this, (byte)7);
                } else {
                    this.m_9236_().m_7605_(this, (byte)6);
                }
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        if (this.m_21824_() && itemInHand.m_41720_() instanceof DyeItem) {
            DyeColor dyeColor = ((DyeItem) itemInHand.m_41720_()).m_41089_();
            // Offering the colour already worn skips this branch, so no dye is spent and the click
            // falls through to later checks; a new colour also clears the glow flag.
            if (dyeColor != this.getCollarColor()) {
                if (!player.m_150110_().f_35937_) {
                    itemInHand.m_41774_(1);
                }
                if (!this.m_9236_().f_46443_) {
                    this.setCollarColor(dyeColor);
                    this.setGlowingCollar(false);
                }
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }
        // Each Items.f_151056_ use is spent and sets the glow flag even if already set; the
        // Items.f_42532_ branch below reverses it only while the flag is on.
        if (this.m_21824_() && itemInHand.m_150930_(Items.f_151056_)) {
            if (!player.m_150110_().f_35937_) {
                itemInHand.m_41774_(1);
            }
            if (!this.m_9236_().f_46443_) {
                this.setGlowingCollar(true);
                this.m_5496_(SoundEvents.f_144153_, 1.0F, 1.0F);
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        if (this.m_21824_() && itemInHand.m_150930_(Items.f_42532_) && this.hasGlowingCollar()) {
            if (!player.m_150110_().f_35937_) {
                itemInHand.m_41774_(1);
            }
            if (!this.m_9236_().f_46443_) {
                this.setGlowingCollar(false);
                this.m_5496_(SoundEvents.f_144181_, 1.0F, 1.0F);
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        // On the server the item is used and m_27595_ called only if m_146764_() is 0 and
        // m_5957_() holds; otherwise CONSUME is returned without spending the stack.
        if (this.m_21824_() && FOOD_ITEMS.test(itemInHand) && !this.m_6162_()) {
            if (!this.m_9236_().f_46443_ && this.m_146764_() == 0 && this.m_5957_()) {
                this.m_142075_(player, hand, itemInHand);
                this.m_27595_(player);
                return InteractionResult.SUCCESS;
            } else {
                return InteractionResult.CONSUME;
            }
        }
        if (this.m_6162_() && FOOD_ITEMS.test(itemInHand)) {
            if (!this.m_9236_().f_46443_) {
                this.m_142075_(player, hand, itemInHand);
                // The unary minus applies before the integer division: with m_146764_() at -24000
                // the argument is 24000 / 20 = 1200, times 0.1 gives 120.
                this.m_146740_((int)(-this.m_146764_() / 20 * 0.1F), true);
                return InteractionResult.SUCCESS;
            } else {
                return InteractionResult.CONSUME;
            }
        }
        // Needs an empty main hand, m_21830_(player) and m_6144_(); on the server it flips
        // m_21839_, clears f_20899_ and calls m_26573_ on f_21344_.
        if (this.m_21824_() && this.m_21830_(player) && player.m_6144_() && hand == InteractionHand.MAIN_HAND && itemInHand.m_41619_()) {
            if (!this.m_9236_().f_46443_) {
                this.m_21839_(!this.m_21827_());
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        // Drops one f_42450_ item, the same item the next branch takes to saddle the cat, and
        // damages the held stack by one, passing a callback that calls m_21190_(hand).
        if (itemInHand.m_150930_(Items.f_42574_) && this.m_6254_() && this.m_21824_() && this.m_21830_(player)) {
            if (!this.m_9236_().f_46443_) {
                this.setSaddled(false);
                this.m_19998_(Items.f_42450_);
                this.m_5496_(SoundEvents.f_12344_, 1.0F, 1.0F);
                if (!player.m_150110_().f_35937_) {
                    itemInHand.m_41622_(1, player, (entity) -> entity.m_21190_(hand));
                }
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        if (itemInHand.m_150930_(Items.f_42450_) && !this.m_6254_() && this.m_21824_() && !this.m_6162_()) {
            if (!player.m_150110_().f_35937_) {
                itemInHand.m_41774_(1);
            }
            if (!this.m_9236_().f_46443_) {
                this.setSaddled(true);
                this.m_5496_(SoundEvents.f_12034_, 1.0F, 1.0F);
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        // Returning here keeps a sneaking owner holding Items.f_42398_ from reaching
        // super.m_6071_.
        if (itemInHand.m_150930_(Items.f_42398_) && this.m_21824_() && this.m_21830_(player) && player.m_6144_()) {
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        // Mounting needs the saddle flag, m_21824_, ownership, no m_6162_ and no sneaking; the
        // server seats the player through m_20329_.
        if (this.m_6254_() && this.m_21824_() && this.m_21830_(player) && !this.m_6162_() && !player.m_6144_()) {
            if (!this.m_9236_().f_46443_) {
                player.m_20329_(this);
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // Rider steering runs only while m_6084_ holds, a passenger is present, the saddle flag is
        // set and m_6688_ returns a living entity; otherwise normal travel applies.
        if (this.m_6084_() && this.m_20160_() && this.m_6254_() && this.canBeControlledByRider()) {
            LivingEntity rider = this.m_6688_();
            if (this.isLyingDown()) {
                this.setLyingDown(false);
            }
            // When m_21825_() holds, velocity is zeroed and super travels with a zero vector,
            // skipping rider input and jumps entirely.
            if (this.m_21825_()) {
                this.m_20256_(Vec3.f_82478_);
                super.m_7023_(Vec3.f_82478_);
                return;
            }
            // Body, head and previous yaw all take the rider's yaw and pitch is half the rider's,
            // so the cat faces where the rider looks.
            this.m_146922_(rider.m_146908_());
            this.f_19859_ = this.m_146908_();
            this.m_146926_(rider.m_146909_() * 0.5F);
            this.m_19915_(this.m_146908_(), this.m_146909_());
            this.f_20883_ = this.m_146908_();
            this.f_20885_ = this.f_20883_;
            float strafe = rider.f_20900_ * 0.5F;
            float forward = rider.f_20902_;
            // Backward input is cut to a quarter, e.g. -1.0 becomes -0.25, while strafe was
            // already halved above.
            if (forward <= 0.0F) {
                forward *= 0.25F;
            }
            // A jump starts only with a stored jumpPower, f_20899_ false, m_20096_() true and the
            // cooldown at 0; a charge stored while airborne waits for landing.
            if (this.jumpPower > 0.0F && !this.isJumping() && this.m_20096_() && this.jumpCooldownTicks <= 0) {
                // Height is the f_22288_ attribute times jumpPower times m_20098_(), which returns
                // 1; with the default attribute of 1.0, full charge gives vertical velocity 1.0
                // and minimum charge 0.4.
                double jumpHeight = this.getCustomJump() * (double)this.jumpPower * this.m_20098_();
                Vec3 deltaMovement = this.m_20184_();
                this.m_20334_(deltaMovement.f_82479_, jumpHeight, deltaMovement.f_82481_);
                this.f_19812_ = true;
                net.minecraftforge.common.ForgeHooks.onLivingJump(this);
                // With forward input the yaw's sine and cosine add a push along the facing
                // direction; at yaw 0 and jumpPower 1 that adds 0.4 on z and nothing on x.
                if (forward > 0.0F) {
                    float sinYaw = (float)Math.sin(this.m_146908_() * ((float)Math.PI / 180F));
                    float cosYaw = (float)Math.cos(this.m_146908_() * ((float)Math.PI / 180F));
                    this.m_20256_(this.m_20184_().m_82520_(-0.4F * sinYaw * jumpPower, 0.0D, 0.4F * cosYaw * jumpPower));
                }
                this.jumpPower = 0.0F;
                this.jumpCooldownTicks = 32;
            }
            // m_6109_() selects between applying rider input at the f_22279_ attribute speed and,
            // for a player rider, holding velocity at zero.
            if (this.m_6109_()) {
                this.m_7910_((float)this.m_21133_(Attributes.f_22279_));
                super.m_7023_(new Vec3(strafe, travelVector.f_82480_, forward));
            } else if (rider instanceof Player) {
                this.m_20256_(Vec3.f_82478_);
            }
            this.m_267651_(false);
            this.m_146872_();
            return;
        }
        super.m_7023_(travelVector);
    }

    private double getCustomJump() {
        return this.m_21133_(Attributes.f_22288_);
    }

    protected float m_20098_() {
        return 1.0F;
    }

    /**
     * True whenever m_6688_ returns non-null, since instanceof rejects null.
     */
    public boolean canBeControlledByRider() {
        return this.m_6688_() instanceof LivingEntity;
    }

    @Nullable
    public LivingEntity m_6688_() {
        Entity entity = this.m_146895_();
        if (entity instanceof LivingEntity) {
            return (LivingEntity) entity;
        }
        return null;
    }

    /**
     * Negative input clamps to 0 and anything from 90 up gives full power; between, power rises
     * linearly from 0.4, so 45 gives 0.4 + 0.6 * 45 / 90 = 0.7 and 0 still gives 0.4.
     */
    public void m_7888_(int jumpPowerIn) {
        if (jumpPowerIn < 0) {
            jumpPowerIn = 0;
        }
        if (jumpPowerIn >= 90) {
            this.jumpPower = 1.0F;
        } else {
            this.jumpPower = 0.4F + 0.6F * jumpPowerIn / 90.0F;
        }
    }

    public boolean m_7132_() {
        return this.m_6254_();
    }

    /**
     * Starts a charged jump: plays the jump sound and stores the power that m_7023_ spends on the
     * next grounded tick.
     */
    public void m_7199_(int jumpPower) {
        this.allowStandSliding = true;
        this.playJumpSound();
        this.m_7888_(jumpPower);
    }

    public void m_8012_() {
    }

    protected void playJumpSound() {
        this.m_5496_(SoundEvents.f_11785_, 0.4F, 1.0F);
    }

    @Override
    public int m_245614_() {
        return this.f_19804_.m_135370_(DATA_JUMP_COOLDOWN);
    }

    public void setJumpCooldown(int cooldown) {
        this.f_19804_.m_135381_(DATA_JUMP_COOLDOWN, cooldown);
    }

    /**
     * Reads f_20899_, which m_6071_ clears when toggling m_21839_ and which blocks a ridden jump
     * while set.
     */
    public boolean isJumping() {
        return this.f_20899_;
    }
    
    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        // Always returns false; the only effect is a ground slam on the server when the fall is at
        // least 3 blocks and the passenger is a player.
        if (fallDistance >= 3.0F && this.m_20160_() && this.m_146895_() instanceof Player && !this.m_9236_().f_46443_) {
            performGroundSlam(fallDistance);
        }
        return false;
    }
    
    @Override
    public boolean m_203441_(FluidState fluidState) {
        return fluidState.m_205070_(FluidTags.f_13131_);
    }
    
    /**
     * Hits every living entity other than the cat and its rider inside a box centred on the cat,
     * pushes them outward, then plays sounds and particles whose ring sizes follow the chosen
     * radius.
     */
    private void performGroundSlam(double fallDistance) {
        if (this.m_9236_().f_46443_) return;

        final int areaRadius;
        final float damage;

        // Short falls hit a small area; longer falls widen it and add damage for every 3 extra blocks
        if (fallDistance >= 3.0 && fallDistance < 7.0) {
            areaRadius = 2;
            damage = 4.0F;
        } else {
            areaRadius = 3;
            // From 7 blocks up, damage grows by 3 per full 3 blocks beyond 7: a 13-block fall
            // gives extraBlocks 6, extraSets 2 and damage 10, while 7 to 9.99 blocks keeps damage
            // at 4 with the wider radius.
            int extraBlocks = (int)(fallDistance - 7.0);
            int extraSets = extraBlocks / 3;
            damage = 4.0F + extraSets * 3.0F;
        }

        Entity rider = this.m_146895_();

        // The box spans 2 * areaRadius on x and z and runs from one block below to two above the
        // cat, so radius 2 covers a 4 by 3 by 4 region.
        AABB area = new AABB(
            this.m_20185_() - areaRadius, this.m_20186_() - 1, this.m_20189_() - areaRadius,
            this.m_20185_() + areaRadius, this.m_20186_() + 2, this.m_20189_() + areaRadius
        );
        
        for (Entity entity : m_9236_().m_45933_(this, area)) {
            if (entity instanceof LivingEntity && entity != rider && entity != this) {
                entity.m_6469_(this.m_269291_().m_269333_(this), damage);
                // Knockback is the horizontal unit vector away from the cat times 0.5, plus 0.3
                // upward; an entity exactly above the centre has dist 0, still takes damage, and
                // gets no push, which avoids dividing by zero.
                double dx = entity.m_20185_() - this.m_20185_();
                double dz = entity.m_20189_() - this.m_20189_();
                double dist = Math.sqrt(dx * dx + dz * dz);
                if (dist > 0.0) {
                    entity.m_5997_((dx / dist) * 0.5, 0.3, (dz / dist) * 0.5);
                }
            }
        }

        this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 1.0f, 1.2f);
        this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11668_, SoundSource.HOSTILE, 0.8f, 0.8f);
        
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 3, 0.0, 0.0, 0.0, 0.0);
            
            // 40 evenly spaced points on a circle of 0.8 * areaRadius, e.g. 1.6 blocks for radius
            // 2.
            for (int i = 0; i < 40; i++) {
                double angle = i / 40.0 * Math.PI * 2;
                double distance = areaRadius * 0.8;
                double px = this.m_20185_() + Math.cos(angle) * distance;
                double pz = this.m_20189_() + Math.sin(angle) * distance;
                serverLevel.m_8767_(ParticleTypes.f_123759_, px, this.m_20186_() + 0.1, pz, 3, 0.2, 0.1, 0.2, 0.02);
            }
            
            // Only falls of 13 blocks or more reach damage 8.
            if (damage >= 8.0F) {
                serverLevel.m_8767_(ParticleTypes.f_123798_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), 10, 1.5, 0.5, 1.5, 0.0);
            }
            
            // Three rings at one third, two thirds and all of areaRadius, with 15, 20 and 25
            // points, 60 in total.
            for (int ring = 0; ring < 3; ring++) {
                double ringRadius = (ring + 1) * (areaRadius / 3.0);
                int particleCount = 15 + ring * 5;
                for (int i = 0; i < particleCount; i++) {
                    double angle = (double)i / particleCount * Math.PI * 2;
                    double px = this.m_20185_() + Math.cos(angle) * ringRadius;
                    double pz = this.m_20189_() + Math.sin(angle) * ringRadius;
                    serverLevel.m_8767_(ParticleTypes.f_123796_, px, this.m_20186_() + 0.2, pz, 1, 0.0, 0.05, 0.0, 0.05);
                }
            }
        }
    }
    
    @Override
    public boolean m_6741_() {
        return this.m_6084_() && !this.m_6162_() && this.m_21824_();
    }

    @Override
    public void m_5853_(@Nullable SoundSource source) {
        // Sets the saddle flag unconditionally; the sound plays only when a source is given, so
        // passing null saddles silently.
        this.setSaddled(true);
        if (source != null) {
            this.m_9236_().m_6269_(null, this, SoundEvents.f_12034_, source, 0.5F, 1.0F);
        }
    }
    
    @Override
    public boolean m_6254_() {
        return this.f_19804_.m_135370_(DATA_SADDLED);
    }

    public void setSaddled(boolean saddled) {
        this.f_19804_.m_135381_(DATA_SADDLED, saddled);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Each key written here is read back in m_7378_ only if present, so a tag lacking one
        // keeps the m_8097_ default; the collar colour is stored as its DyeColor int.
        compound.m_128379_("IsSkeletonVariant", this.isSkeletonVariant());
        compound.m_128379_("Saddled", this.m_6254_());
        compound.m_128405_("CollarColor", this.getCollarColor().m_41060_());
        compound.m_128379_("GlowingCollar", this.hasGlowingCollar());
        compound.m_128379_("LyingDown", this.isLyingDown());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("IsSkeletonVariant")) {
            this.setSkeletonVariant(compound.m_128471_("IsSkeletonVariant"));
        }
        if (compound.m_128441_("Saddled")) {
            this.setSaddled(compound.m_128471_("Saddled"));
        }
        if (compound.m_128441_("CollarColor")) {
            this.setCollarColor(DyeColor.m_41053_(compound.m_128451_("CollarColor")));
        }
        if (compound.m_128441_("GlowingCollar")) {
            this.setGlowingCollar(compound.m_128471_("GlowingCollar"));
        }
        if (compound.m_128441_("LyingDown")) {
            this.setLyingDown(compound.m_128471_("LyingDown"));
        }
    }

    @Override
    protected void m_5907_() {
        // A saddled cat also drops one f_42450_ item, the same item spent to saddle it.
        super.m_5907_();
        if (this.m_6254_()) {
            this.m_19998_(Items.f_42450_);
        }
    }
    
    @Override
    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // The child may be null; when it exists and this parent satisfies m_21824_, it gets this
        // parent's m_21805_() and m_7105_(true), otherwise it is returned as created, and
        // otherParent is never read.
        BigCatEntity baby = ModEntities.BIG_CAT.get().m_20615_(level);
        if (baby != null && this.m_21824_()) {
            baby.m_21816_(this.m_21805_());
            baby.m_7105_(true);
        }
        return baby;
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        // Scales dimensions.f_20378_ by 0.8 for every pose.
        return dimensions.f_20378_ * 0.8F;
    }

    @Override
    public Vec3 m_7939_() {
        // The offset grows with the entity's size: 0.6 of m_20192_() upward and 0.4 of m_20205_()
        // along z.
        return new Vec3(0.0, 0.6F * this.m_20192_(), this.m_20205_() * 0.4F);
    }

    /**
     * DyeColor.m_41053_ turns the stored int back into a colour, the reverse of setCollarColor.
     */
    public DyeColor getCollarColor() {
        return DyeColor.m_41053_(this.f_19804_.m_135370_(DATA_COLLAR_COLOR));
    }

    public void setCollarColor(DyeColor color) {
        this.f_19804_.m_135381_(DATA_COLLAR_COLOR, color.m_41060_());
    }

    public boolean hasGlowingCollar() {
        return this.f_19804_.m_135370_(DATA_IS_GLOWING_COLLAR);
    }

    public void setGlowingCollar(boolean glowing) {
        this.f_19804_.m_135381_(DATA_IS_GLOWING_COLLAR, glowing);
    }

    public boolean isLyingDown() {
        return this.f_19804_.m_135370_(DATA_IS_LYING_DOWN);
    }

    public void setLyingDown(boolean lyingDown) {
        this.f_19804_.m_135381_(DATA_IS_LYING_DOWN, lyingDown);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Counts down once per m_8119_ call and stops at 0; m_7023_ sets it to 32 after each
        // ridden jump.
        if (jumpCooldownTicks > 0) {
            jumpCooldownTicks--;
        }
    }

    public boolean isSkeletonVariant() {
        return this.f_19804_.m_135370_(DATA_IS_SKELETON);
    }

    public void setSkeletonVariant(boolean skeleton) {
        this.f_19804_.m_135381_(DATA_IS_SKELETON, skeleton);
    }

    @Override
    public void m_8038_(ServerLevel level, LightningBolt lightning) {
        // After the parent's handling, the skeleton flag is set even if already true, and the
        // owner award, sound and particles repeat on every strike.
        super.m_8038_(level, lightning);
        
        this.setSkeletonVariant(true);
        
        if (this.m_21824_() && this.m_269323_() instanceof ServerPlayer) {
            ServerPlayer owner = (ServerPlayer) this.m_269323_();
            grantFensAdvancement(owner);
        }

        level.m_5594_(null, this.m_20183_(), SoundEvents.f_12423_, SoundSource.HOSTILE, 1.0F, 1.0F);
        
        // 20 particles at random points within 1 block either side horizontally and 0 to 2 blocks
        // above the cat.
        for (int i = 0; i < 20; ++i) {
            level.m_8767_(ParticleTypes.f_123745_, 
                this.m_20185_() + (level.f_46441_.m_188500_() - 0.5D) * 2.0D,
                this.m_20186_() + level.f_46441_.m_188500_() * 2.0D,
                this.m_20189_() + (level.f_46441_.m_188500_() - 0.5D) * 2.0D,
                1, 0.0D, 0.0D, 0.0D, 0.1D);
        }
    }
    
    /**
     * Does nothing without a server or when the odyssey_cnm:fens advancement is not found;
     * otherwise, unless m_8193_ reports it complete, awards every criterion listed by m_8219_.
     */
    private void grantFensAdvancement(ServerPlayer player) {
        if (player.m_20194_() != null) {
            net.minecraft.resources.ResourceLocation advancementId = 
                net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "fens");
            
            net.minecraft.advancements.Advancement advancement = 
                player.m_20194_().m_129889_().m_136041_(advancementId);
            
            if (advancement != null) {
                net.minecraft.advancements.AdvancementProgress progress = 
                    player.m_8960_().m_135996_(advancement);
                
                if (!progress.m_8193_()) {
                    for (String criterion : progress.m_8219_()) {
                        player.m_8960_().m_135988_(advancement, criterion);
                    }
                }
            }
        }
    }
}
