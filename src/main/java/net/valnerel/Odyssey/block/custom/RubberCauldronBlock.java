/*
 * Defines a cauldron variant holding LEVEL and a SOLIDIFIED flag, in which a full cauldron
 * randomly turns solid and its rubber then goes either to a player who uses it or to a hopper
 * directly below. Random ticks handle both steps: a full, unsolidified cauldron turns solid with
 * chance 0.068, and a state that was already solid when the tick began tries the hopper insert.
 * Either exit replaces the block with the default state of Blocks.f_50256_. The two overrides that
 * take a Fluid refuse and ignore every fluid.
 */
package net.valnerel.Odyssey.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractCauldronBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.BlockHitResult;
import net.valnerel.Odyssey.block.ModBlocks;
import net.valnerel.Odyssey.item.ModItems;

public class RubberCauldronBlock extends AbstractCauldronBlock {

    public static final IntegerProperty LEVEL = LayeredCauldronBlock.f_153514_;
    public static final BooleanProperty SOLIDIFIED = BooleanProperty.m_61465_("solidified");

    private static final int SOLIDIFY_MIN = 1000;
    private static final int SOLIDIFY_MAX = 1200;

    public RubberCauldronBlock(Properties properties) {
        super(properties, CauldronInteraction.f_175606_);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(LEVEL, 1)
                .m_61124_(SOLIDIFIED, false));
    }

    @Override
    public boolean m_6724_(BlockState pState) {
        // Only a full cauldron answers true: it solidifies, then hands its rubber to a hopper below.
        return pState.m_61143_(LEVEL) == 3;
    }

    @Override
    public void m_213898_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // Both checks read the state passed into this tick, so the solidify write doesn't reach
        // the hopper check below; extraction starts on a later random tick at the earliest.
        if (pState.m_61143_(LEVEL) == 3 && !pState.m_61143_(SOLIDIFIED)) {
            // 0.068 per random tick, about one success in 15 ticks on average.
            if (pRandom.m_188501_() < 0.068f) {
                pLevel.m_7731_(pPos, pState.m_61124_(SOLIDIFIED, true), 3);
            }
        }

        // Hopper extraction from solidified state
        if (pState.m_61143_(SOLIDIFIED) && pState.m_61143_(LEVEL) == 3) {
            tryExtractWithHopper(pState, pLevel, pPos);
        }
    }

    private void tryExtractWithHopper(BlockState state, ServerLevel level, BlockPos pos) {
        // Only the block directly below is considered.
        BlockPos hopperPos = pos.m_7495_();
        BlockState hopperState = level.m_8055_(hopperPos);

        // The block below must match and its entity must be a HopperBlockEntity; otherwise the
        // cauldron stays solid.
        if (!hopperState.m_60713_(Blocks.f_50332_)) return;

        BlockEntity hopperEntity = level.m_7702_(hopperPos);
        if (!(hopperEntity instanceof HopperBlockEntity hopper)) return;

        // HopperBlockEntity.m_59326_ is the vanilla insert method
        ItemStack rubber = new ItemStack(ModBlocks.RUBBER_BLOCK.get());
        // The returned stack is what the hopper couldn't take; it is empty only when the single
        // item went in.
        ItemStack remaining = HopperBlockEntity.m_59326_(
                null, hopper, rubber, null
        );

        // If the hopper can't take it, the cauldron stays solid and the next random tick tries
        // again.
        if (remaining.m_41619_()) {
            // Insert succeeded — reset to an empty cauldron
            level.m_7731_(pos, Blocks.f_50256_.m_49966_(), 3);
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos,
                                     Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Needs a full and solid cauldron on the server; any other case returns PASS.
        if (!pLevel.f_46443_ && pState.m_61143_(SOLIDIFIED) && pState.m_61143_(LEVEL) == 3) {
            ItemStack rubber = new ItemStack(ModItems.RUBBER_BLOCK.get());

            pLevel.m_5594_(null, pPos, SoundEvents.f_12016_, SoundSource.BLOCKS, 1.0f, 1.0f);

            // Falls back to m_36176_ when m_36356_ returns false.
            if (!pPlayer.m_36356_(rubber)) {
                pPlayer.m_36176_(rubber, false);
            }

            pLevel.m_7731_(pPos, Blocks.f_50256_.m_49966_(), 3);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(LEVEL, SOLIDIFIED);
    }

    @Override
    public boolean m_142596_(BlockState pState) {
        // Full means LEVEL 3, the same test used in the tick and use handlers.
        return pState.m_61143_(LEVEL) == 3;
    }

    @Override
    protected boolean m_142087_(Fluid pFluid) {
        return false;
    }

    @Override
    protected void m_142310_(BlockState pState, Level pLevel, BlockPos pPos, Fluid pFluid) {
        // Does nothing
    }
}
