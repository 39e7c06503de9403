/*
 * Defines a GeckoLib-animated TamableAnimal whose sitting, sit-down start, sleeping and collar
 * color are kept in four synced entity data values registered in m_8097_. m_6071_ spends one of
 * five listed items on an m_21828_ attempt when m_21824_() is false. For the owner, it recolors
 * the collar with dyes or toggles SITTING. On the server, m_8119_ sets SLEEPING each tick: from
 * SITTING and night when m_21824_() is true, otherwise through a sleepTimer countdown. m_7327_
 * sets attackAnimationTick and broadcasts event 4, so attackPredicate can play one of three attack
 * clips, while predicate picks the body loop from the sleeping, falling, sitting and moving
 * states.
 */
package net.valnerel.Odyssey.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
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
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.valnerel.Odyssey.entity.ModEntities;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class DodoEntity extends TamableAnimal implements GeoEntity {
    /**
     * One cache per instance, built from this entity and handed back unchanged by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    // Entity data
    private static final EntityDataAccessor<Boolean> SITTING = SynchedEntityData.m_135353_(DodoEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Holds the dye id from m_41060_ rather than the enum, and getCollarColor turns it back with
     * DyeColor.m_41053_; m_8097_ starts it at red.
     */
    private static final EntityDataAccessor<Integer> COLLAR_COLOR = SynchedEntityData.m_135353_(DodoEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> SLEEPING = SynchedEntityData.m_135353_(DodoEntity.class, EntityDataSerializers.f_135035_);
    /**
     * A one-shot marker. m_21839_(true) sets it, and predicate clears it as soon as it has queued
     * the "sit" clip, so "sit" plays once before "sitting" loops.
     */
    private static final EntityDataAccessor<Boolean> IS_SITTING_DOWN = SynchedEntityData.m_135353_(DodoEntity.class, EntityDataSerializers.f_135035_);

    //Animation
    private int attackAnimationCounter = 0;
    /**
     * Set to ATTACK_ANIMATION_DURATION by m_7327_ and by event 4 in m_7822_, lowered by one per
     * m_8119_ call, and zeroed by attackPredicate when it starts a clip; attackAnimationCounter
     * picks which of the three clips comes next.
     */
    private int attackAnimationTick = 0;

    // Sleep behavior
    private int sleepTimer = 0;
    /**
     * A reset delay is MIN_SLEEP_DELAY plus f_19796_.m_188503_(MAX_SLEEP_DELAY - MIN_SLEEP_DELAY),
     * that is, 80 plus m_188503_(80) ticks. The same expression appears in m_8119_ and m_6469_.
     */
    private static final int MIN_SLEEP_DELAY = 80;
    private static final int MAX_SLEEP_DELAY = 160;
    private static final int ATTACK_ANIMATION_DURATION = 10;

    public DodoEntity(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Four base values layered on Mob.m_21552_(). The Attributes.f_22281_ value of 2.0 is read
     * again in m_7327_ as baseDamage.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 2.0D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    @Override
    protected void m_8099_() {
        // Nine goals ranked 1 to 9 go into f_21345_, and the three target goals below go into the
        // separate f_21346_, ranked 1 to 3.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.0D, true));
        // The same five items appear in m_6071_, m_8119_ and m_6898_, so a change to the accepted
        // items has to be made in all four lists.
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.1D, Ingredient.m_43929_(Items.f_42575_, Items.f_42526_, Items.f_42527_, Items.f_42528_, Items.f_42529_), false));
        this.f_21345_.m_25352_(5, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F, false));
        this.f_21345_.m_25352_(6, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        // m_26044_() is applied to the HurtByTargetGoal before it is added.
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this).m_26044_());
    }

    @Override
    protected void m_8097_() {
        // super runs first so the base data is defined before these four defaults are added.
        super.m_8097_();
        this.f_19804_.m_135372_(SITTING, false);
        this.f_19804_.m_135372_(COLLAR_COLOR, DyeColor.RED.m_41060_());
        this.f_19804_.m_135372_(SLEEPING, false);
        this.f_19804_.m_135372_(IS_SITTING_DOWN, false);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        // This branch is taken only while m_21824_() is false and the held stack is one of the
        // five listed items; every other case moves on to the owner checks.
        if (!this.m_21824_() && (itemstack.m_150930_(Items.f_42575_) || itemstack.m_150930_(Items.f_42526_) ||
                itemstack.m_150930_(Items.f_42527_) || itemstack.m_150930_(Items.f_42528_) ||
                itemstack.m_150930_(Items.f_42529_))) {

            // The item is used up unless player.m_150110_().f_35937_ is set; this happens on both
            // sides, before the outcome is decided.
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }

            // Only the side where f_46443_ is false rolls the outcome and broadcasts the entity
            // event.
            if (!this.m_9236_().f_46443_) {
                // When m_188503_(3) returns 0, m_21828_ binds the player, SITTING is cleared
                // through m_21839_ and event 7 is sent; any other result sends event 6. Both ids
                // fall through to super in m_7822_.
                if (this.f_19796_.m_188503_(3) == 0) {
                    this.m_21828_(player);
                    this.m_21839_(false);
                    this.m_9236_().m_7605_(this, (byte)7);
                } else {
                    this.m_9236_().m_7605_(this, (byte)6);
                }
            }

            // The result depends only on f_46443_, so both sides report the use even when the roll
            // fails.
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }

        // For the owner, a dye is checked first and the sit toggle second; anything not handled
        // here goes to super.
        if (this.m_21824_() && this.m_21830_(player)) {

            if (itemstack.m_41720_() instanceof DyeItem dyeItem) {
                DyeColor dyecolor = dyeItem.m_41089_();
                // A dye of the collar's current color falls through without being used up, so it
                // can still reach the sit toggle below.
                if (dyecolor != this.getCollarColor()) {
                    this.setCollarColor(dyecolor);
                    this.m_5496_(SoundEvents.f_144133_, 1.0F, 1.0F); // Plays a dye sound when colored
                    if (!player.m_150110_().f_35937_) {
                        itemstack.m_41774_(1);
                    }
                    return InteractionResult.SUCCESS;
                }
            }

            // The toggle needs the dodo's own main-hand slot to be empty, not the player's hand.
            // It goes through m_21839_, so the sit-down marker is updated too.
            if (player.m_6144_()) {
                ItemStack mainHandItem = this.m_6844_(EquipmentSlot.MAINHAND);
                if (mainHandItem.m_41619_()) {
                    this.m_21839_(!this.m_21827_());
                    return InteractionResult.SUCCESS;
                }
            }
        }

        // Non-owners, items not handled above and a failed sit check all end up here.
        return super.m_6071_(player, hand);
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        // Returns false without calling super, so the superclass fall handling never runs for this
        // entity.
        return false;
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
        // Every step plays the same sound at a fixed volume of 0.15 and pitch 1.0.
        this.m_5496_(SoundEvents.f_11754_, 0.15F, 1.0F);
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        // These feathers come on top of whatever super drops: 2 plus m_188503_(4) of
        // Items.f_42402_, in a single stack.
        int featherCount = 2 + this.f_19796_.m_188503_(4);
        this.m_19983_(new ItemStack(Items.f_42402_, featherCount));
    }

    @Override
    public boolean m_21827_() {
        return this.f_19804_.m_135370_(SITTING);
    }

    @Override
    public void m_21839_(boolean sitting) {
        // SITTING is written before super is called, so m_21827_ already reports the new value
        // while super runs.
        this.f_19804_.m_135381_(SITTING, sitting);
        super.m_21839_(sitting);

        // When first told to sit, set sitting down flag
        if (sitting && !isSittingDown()) {
            // If the marker is still set from an earlier sit, it is left as it is. Standing up
            // always clears it, so the next sit starts the "sit" clip again.
            setSittingDown(true);
        } else if (!sitting) {
            setSittingDown(false);
        }
    }

    public boolean isSittingDown() {
        return this.f_19804_.m_135370_(IS_SITTING_DOWN);
    }

    public void setSittingDown(boolean sittingDown) {
        this.f_19804_.m_135381_(IS_SITTING_DOWN, sittingDown);
    }

    public DyeColor getCollarColor() {
        // Whatever id was stored is mapped back through DyeColor.m_41053_, whether it was set
        // here, by a dye or by m_7378_.
        return DyeColor.m_41053_(this.f_19804_.m_135370_(COLLAR_COLOR));
    }

    public void setCollarColor(DyeColor color) {
        this.f_19804_.m_135381_(COLLAR_COLOR, color.m_41060_());
    }

    /**
     * Reads SLEEPING. m_8119_, m_6469_, predicate and m_7380_ all rely on this value.
     */
    public boolean m_5803_() {
        return this.f_19804_.m_135370_(SLEEPING);
    }

    public void setSleeping(boolean sleeping) {
        this.f_19804_.m_135381_(SLEEPING, sleeping);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Handle attack animation countdown
        if (attackAnimationTick > 0) {
            // Counts down to 0 and stops there, so attackPredicate has at most ten ticks to start
            // a clip.
            attackAnimationTick--;
        }

        // Prevent movement while sleeping
        if (m_5803_()) {
            // While SLEEPING is set, the first and third motion components are zeroed and the
            // f_82480_ part of m_20184_() is kept. f_21344_.m_26573_() is called on every such
            // tick.
            this.m_20334_(0, this.m_20184_().f_82480_, 0);
            this.f_21344_.m_26573_();
        }

        // Sleep is decided only where f_46443_ is false; the other side sees the result through
        // the synced SLEEPING flag.
        if (!m_9236_().f_46443_) {
            boolean isNight = m_9236_().m_46462_();

            if (m_21824_()) {
                // Tamed behavior: sleep if sitting during night
                if (m_21827_() && isNight) {
                    // When m_21824_() is true, there is no timer: SLEEPING equals SITTING and
                    // m_46462_() on every tick.
                    setSleeping(true);
                } else {
                    setSleeping(false);
                }
            } else {
                // Only the nearest player within 8.0 is checked, and either hand holding one of
                // the five items counts.
                Player nearestPlayer = m_9236_().m_45930_(this, 8.0);
                boolean playerHasFish = false;
                if (nearestPlayer != null) {
                    ItemStack mainHand = nearestPlayer.m_21205_();
                    ItemStack offHand = nearestPlayer.m_21206_();
                    playerHasFish = mainHand.m_150930_(Items.f_42575_) || mainHand.m_150930_(Items.f_42526_) ||
                            mainHand.m_150930_(Items.f_42527_) || mainHand.m_150930_(Items.f_42528_) ||
                            mainHand.m_150930_(Items.f_42529_) || offHand.m_150930_(Items.f_42575_) ||
                            offHand.m_150930_(Items.f_42526_) || offHand.m_150930_(Items.f_42527_) ||
                            offHand.m_150930_(Items.f_42528_) || offHand.m_150930_(Items.f_42529_);
                }

                boolean hasTarget = this.m_5448_() != null;

                // Wake up if sleeping and the player has fish or the dodo has a target
                if (m_5803_() && (playerHasFish || hasTarget)) {
                    setSleeping(false);
                    // Waking starts a fresh delay, so the dodo stays awake at least that many
                    // ticks before it sleeps again.
                    sleepTimer = MIN_SLEEP_DELAY + f_19796_.m_188503_(MAX_SLEEP_DELAY - MIN_SLEEP_DELAY);
                }

                // Attempt to sleep at night if conditions are met
                if (!m_5803_() && isNight) {
                    // During the day sleepTimer is zeroed, so at nightfall the first tick finds it
                    // at 0 and the dodo sleeps at once. After it is woken, for example with the
                    // timer set to 80 + 30 = 110, it sleeps only after 110 further ticks in which
                    // neither the items nor a target reset it.
                    if (sleepTimer > 0) {
                        sleepTimer--;
                        if (playerHasFish || hasTarget) {
                            sleepTimer = MIN_SLEEP_DELAY + f_19796_.m_188503_(MAX_SLEEP_DELAY - MIN_SLEEP_DELAY);
                        }
                    } else {
                        setSleeping(true);
                    }
                } else if (!isNight) {
                    // Every daytime tick clears both SLEEPING and the timer, whatever happened at
                    // night.
                    setSleeping(false);
                    sleepTimer = 0;
                }
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage wakes the dodo only when m_21824_() is false. When it is true, m_8119_ sets
        // SLEEPING again from SITTING and night on the next tick.
        if (m_5803_() && !m_21824_()) {
            setSleeping(false);
            sleepTimer = MIN_SLEEP_DELAY + f_19796_.m_188503_(MAX_SLEEP_DELAY - MIN_SLEEP_DELAY);
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public boolean m_6779_(LivingEntity target) {
        if (target instanceof DodoEntity otherDodo) {
            // Another DodoEntity is refused only when both return true from m_21824_() and share
            // the same non-null m_269323_(); everything else goes to super.
            if (this.m_21824_() && otherDodo.m_21824_() && this.m_269323_() != null && this.m_269323_() == otherDodo.m_269323_()) {
                return false;
            }
        }
        return super.m_6779_(target);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // This is set before the hit is tried, so the attack animation plays even when the target
        // takes no damage. Event 4 starts it on the client's dodo too, in m_7822_.
        attackAnimationTick = ATTACK_ANIMATION_DURATION;
        this.m_9236_().m_7605_(this, (byte)4);

        // Only a SwordItem in the dodo's main hand changes the damage, and the sword's own damage
        // is not added. For example, base 2.0 becomes 2.3, plus m_44833_ for that stack against
        // the target's m_6336_().
        float baseDamage = (float)this.m_21133_(Attributes.f_22281_);
        float totalDamage = baseDamage;

        ItemStack heldItem = this.m_6844_(EquipmentSlot.MAINHAND);
        if (heldItem.m_41720_() instanceof SwordItem) {
            totalDamage = baseDamage * 1.15f;

            if (target instanceof LivingEntity livingTarget) {
                totalDamage += EnchantmentHelper.m_44833_(heldItem, livingTarget.m_6336_());
            }
        }

        // The damage source is built from this mob through m_269291_().m_269333_(this).
        boolean hit = target.m_6469_(this.m_269291_().m_269333_(this), totalDamage);

        if (hit) {
            // Enchantment after-hit effects run once: here with a sword in hand, matching the bonus
            // above, else through m_19970_, which runs the same two.
            if (heldItem.m_41720_() instanceof SwordItem && target instanceof LivingEntity livingTarget) {
                EnchantmentHelper.m_44823_(livingTarget, this);
                EnchantmentHelper.m_44896_(this, livingTarget);
            } else {
                this.m_19970_(this, target);
            }
        }

        return hit;
    }

    @Override
    public void m_7822_(byte id) {
        // Event 4 is consumed here without calling super; all other ids, including 6 and 7 from
        // m_6071_, go to super.
        if (id == 4) {
            attackAnimationTick = ATTACK_ANIMATION_DURATION;
        } else {
            super.m_7822_(id);
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Sitting", this.m_21827_());
        // The collar is saved as a byte, and m_7378_ reads it back with m_128445_.
        tag.m_128344_("CollarColor", (byte)this.getCollarColor().m_41060_());
        tag.m_128379_("Sleeping", this.m_5803_());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Each key is optional, so a missing key keeps the m_8097_ default. Because Sitting is
        // restored through m_21839_, a dodo loaded while sitting also gets the sit-down marker and
        // plays "sit" once.
        if (tag.m_128441_("Sitting")) {
            this.m_21839_(tag.m_128471_("Sitting"));
        }
        if (tag.m_128441_("CollarColor")) {
            this.setCollarColor(DyeColor.m_41053_(tag.m_128445_("CollarColor")));
        }
        if (tag.m_128441_("Sleeping")) {
            this.setSleeping(tag.m_128471_("Sleeping"));
        }
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
        // The owner and collar are copied only from this parent, and only when m_21824_() is true
        // and m_269323_() is a Player. Otherwise the baby is returned with defaults, or null if
        // m_20615_ gives null.
        DodoEntity baby = ModEntities.DODO.get().m_20615_(level);

        if (baby != null && this.m_21824_() && this.m_269323_() instanceof Player) {
            baby.m_21828_((Player)this.m_269323_());
            baby.setCollarColor(this.getCollarColor());
        }

        return baby;
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        // The same five items used to tempt and to call m_21828_.
        return stack.m_150930_(Items.f_42575_) || stack.m_150930_(Items.f_42526_) ||
                stack.m_150930_(Items.f_42527_) || stack.m_150930_(Items.f_42528_) ||
                stack.m_150930_(Items.f_42529_);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The body controller blends over 5 ticks, and the attack controller uses 0, so attack
        // clips start without blending.
        controllers.add(new AnimationController<>(this, "controller", 5, this::predicate));
        controllers.add(new AnimationController<>(this, "attackController", 0, this::attackPredicate));
    }

    /**
     * Checked in a fixed order: sleeping, falling, sitting, moving, then idle. An earlier state
     * hides every later one, so a sleeping dodo that is also sitting shows only "sleeping".
     */
    private PlayState predicate(AnimationState<DodoEntity> state) {
        // Sleeping animation check first
        if (this.m_5803_()) {
            state.setAnimation(RawAnimation.begin().then("sleeping", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }

        // Check if the entity is falling (not on the ground and moving downward)
        if (!this.m_20096_() && this.m_20184_().f_82480_ < -0.1) {
            state.setAnimation(RawAnimation.begin().then("falling", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }

        // Sitting animation handling
        if (this.m_21827_()) {
            if (isSittingDown()) {
                state.setAnimation(RawAnimation.begin().then("sit", Animation.LoopType.PLAY_ONCE).then("sitting", Animation.LoopType.LOOP));
                // Cleared right after queuing so that later calls go to the plain "sitting" loop
                // instead of restarting "sit".
                setSittingDown(false);
            } else {
                state.setAnimation(RawAnimation.begin().then("sitting", Animation.LoopType.LOOP));
            }
            return PlayState.CONTINUE;
        }

        // Normal movement and idle animations
        if (state.isMoving()) {
            state.setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }

        // Only when m_188503_(100) is below 5 is an idle clip set; otherwise this call sets no
        // animation.
        if (this.f_19796_.m_188503_(100) < 5) {
            state.setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.PLAY_ONCE));
        }

        return PlayState.CONTINUE;
    }

    private PlayState attackPredicate(AnimationState<DodoEntity> state) {
        // A new clip starts only once the controller has stopped. attackAnimationTick leaves a
        // window of ATTACK_ANIMATION_DURATION ticks for that to happen, and starting the clip
        // closes it, so one attack plays one clip.
        if (attackAnimationTick > 0 && state.getController().getAnimationState() == AnimationController.State.STOPPED) {
            attackAnimationTick = 0;
            // The counter starts at 0, so clips cycle attack2, attack3, attack1 and then repeat.
            attackAnimationCounter = (attackAnimationCounter + 1) % 3;
            String attackAnim = "attack" + (attackAnimationCounter + 1);
            state.getController().forceAnimationReset();
            state.setAnimation(RawAnimation.begin().then(attackAnim, Animation.LoopType.PLAY_ONCE));
            return PlayState.CONTINUE;
        }
        // A started clip plays through to its end.
        if (state.getController().getAnimationState() == AnimationController.State.RUNNING) {
            return PlayState.CONTINUE;
        }

        // With no pending attack and nothing running, the controller is reset and stopped until
        // attackAnimationTick is set again.
        state.getController().forceAnimationReset();
        return PlayState.STOP;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
