package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for the host's Mob: goal selectors holding the goals the subclass registers, a target,
 * look control and navigation, right-click handling and melee attacks.
 */
public abstract class Mob extends LivingEntity {
    /** Goals for what the mob does. */
    protected final GoalSelector f_21345_ = new GoalSelector();
    /** Goals for what the mob attacks. */
    protected final GoalSelector f_21346_ = new GoalSelector();
    protected PathNavigation f_21344_ = new PathNavigation(this);
    /** Experience dropped on death. */
    protected int f_21364_;

    private final LookControl lookControl = new LookControl(this);
    private final Map<BlockPathTypes, Float> pathfindingMalus = new HashMap<>();
    @Nullable
    private LivingEntity target;
    private boolean noAi;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.f_46443_) {
            this.m_8099_();
        }
    }

    /** A new attribute builder; every attribute not added takes its default. */
    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder();
    }

    /** Adds the mob's goals to its selectors. */
    protected void m_8099_() {
    }

    /** The goal selector (for reading the goals the mob holds). */
    public GoalSelector goalSelector() {
        return f_21345_;
    }

    /** The target selector (for reading the goals the mob holds). */
    public GoalSelector targetSelector() {
        return f_21346_;
    }

    public void m_21441_(BlockPathTypes type, float malus) {
        pathfindingMalus.put(type, malus);
    }

    public LookControl m_21563_() {
        return lookControl;
    }

    public PathNavigation m_21573_() {
        return f_21344_;
    }

    public void m_21557_(boolean noAi) {
        this.noAi = noAi;
    }

    /** Whether the mob's own step is switched off. */
    public boolean isNoAi() {
        return noAi;
    }

    @Nullable
    public LivingEntity m_5448_() {
        return target;
    }

    /** Sets the mob's target. */
    public void setTarget(@Nullable LivingEntity target) {
        this.target = target;
    }

    /** Finishes a newly made mob before it joins the level; the data is passed on. */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
            @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        return spawnData;
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return true;
    }

    public boolean m_8023_() {
        return false;
    }

    /** A right-click by a player reaches the mob's own handling. */
    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return this.m_6071_(player, hand);
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /** Hits the target with the attack damage attribute. */
    public boolean m_7327_(Entity target) {
        float damage = (float) this.m_21133_(Attributes.f_22281_);
        boolean hit = target.m_6469_(this.m_269291_().m_269333_(this), damage);
        if (hit) {
            this.m_19970_(this, target);
        }
        return hit;
    }

    /**
     * Mobs run their goals and turn their heads by their look control each server tick, then move,
     * unless their step is switched off.
     */
    @Override
    protected void aiStep() {
        if (noAi) {
            return;
        }
        if (!this.m_9236_().f_46443_) {
            f_21346_.tick();
            f_21345_.tick();
            lookControl.m_8128_();
        }
        super.aiStep();
    }
}
