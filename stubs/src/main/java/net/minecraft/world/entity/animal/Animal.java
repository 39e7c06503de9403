package net.minecraft.world.entity.animal;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for the host's Animal: fed its food, a grown animal falls in love (for 600 ticks) and
 * a baby grows; two animals in love breed through their BreedGoal.
 */
public abstract class Animal extends AgeableMob {
    private int inLove;
    @Nullable
    private UUID loveCause;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    /** Whether the stack is this animal's food. */
    public boolean m_6898_(ItemStack stack) {
        return false;
    }

    /** Whether the animal can fall in love now. */
    public boolean m_5957_() {
        return inLove <= 0;
    }

    /** Falls in love, remembering the player who caused it. */
    public void m_27595_(@Nullable Player player) {
        this.inLove = 600;
        this.loveCause = player != null ? player.m_20148_() : null;
    }

    /** Whether the animal is in love. */
    public boolean isInLove() {
        return inLove > 0;
    }

    /** Ends the love after breeding. */
    public void resetLove() {
        this.inLove = 0;
    }

    /** Uses one of the stack unless the player is in creative mode. */
    protected void m_142075_(Player player, InteractionHand hand, ItemStack stack) {
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
    }

    /** Food makes a grown animal fall in love and a baby grow. */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (this.m_6898_(stack)) {
            int age = this.m_146764_();
            if (!this.m_9236_().f_46443_ && age == 0 && this.m_5957_()) {
                this.m_142075_(player, hand, stack);
                this.m_27595_(player);
                return InteractionResult.SUCCESS;
            }
            if (this.m_6162_()) {
                this.m_142075_(player, hand, stack);
                this.m_146740_((int) (-age / 20 * 0.1F), true);
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
            if (this.m_9236_().f_46443_) {
                return InteractionResult.CONSUME;
            }
        }
        return super.m_6071_(player, hand);
    }

    @Override
    protected void aiStep() {
        super.aiStep();
        if (this.m_146764_() != 0) {
            this.inLove = 0;
        }
        if (inLove > 0) {
            inLove--;
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("InLove", inLove);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.inLove = tag.m_128451_("InLove");
    }
}
