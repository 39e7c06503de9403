/*
 * Places a creature-bringing block with a player click on a support block at POS.m_7495_(), then
 * advances game ticks until the creature appears. The dodo egg is checked stage by stage through
 * its HATCH property until it gives way to a baby dodo. The resonance catalyst is clicked with an
 * empty hand, clears blocks above it and spawns the resonance creeper. Both tests find the
 * creature by filtering level.entities() by class and expect exactly one at POS.
 */
package net.valnerel.Odyssey.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.block.custom.DodoEggBlock;
import net.valnerel.Odyssey.entity.custom.DodoEntity;
import net.valnerel.Odyssey.entity.custom.ResonanceCreeperEntity;
import net.valnerel.Odyssey.item.ModItems;

import org.junit.jupiter.api.Test;

/** Blocks that bring a creature: the dodo egg hatching and the resonance catalyst summoning. */
class HatchAndSummonTest {
    private static final BlockPos POS = new BlockPos(0, 64, 3);

    /** Places the item's block on stone at POS, as the player does. */
    private static StandInGame placed(Supplier<? extends ItemLike> item) {
        StandInGame game = Launch.game();
        game.level.m_46597_(POS.m_7495_(), Blocks.f_50069_.m_49966_());
        game.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(item.get()));
        Launch.useOn(game.player, POS.m_7495_());
        return game;
    }

    @Test
    void dodoEggCracksThroughItsStagesAndHatchesABabyDodo() {
        StandInGame game = placed(ModBlocks.DODO_EGG);
        assertEquals(0, game.level.m_8055_(POS).m_61143_(DodoEggBlock.HATCH));
        // Each 6000-tick step raises HATCH by one; after the third step, 18000 ticks in total, the
        // egg is gone.
        game.tick(6000);
        assertEquals(1, game.level.m_8055_(POS).m_61143_(DodoEggBlock.HATCH));
        game.tick(6000);
        assertEquals(2, game.level.m_8055_(POS).m_61143_(DodoEggBlock.HATCH));
        game.tick(6000);

        assertTrue(game.level.m_8055_(POS).m_60795_());
        // Exactly one dodo must exist, flagged by m_6162_ and standing at the egg's own position.
        List<DodoEntity> dodos = game.level.entities().stream()
                .filter(DodoEntity.class::isInstance).map(DodoEntity.class::cast).toList();
        assertEquals(1, dodos.size());
        assertTrue(dodos.get(0).m_6162_());
        assertEquals(POS, dodos.get(0).m_20183_());
    }

    @Test
    void catalystClearsTheSpaceAboveAndSummonsTheResonanceCreeper() {
        StandInGame game = placed(ModItems.RESONANCE_CATALYST);
        assertSame(ModBlocks.RESONANCE_CATALYST.get(), game.level.m_8055_(POS).m_60734_());
        // Three blocks are set above the catalyst: the same block at (2, 2, -2) and at (0, 3, 0),
        // and a different one at (1, 1, 1).
        game.level.m_46597_(POS.m_7918_(2, 2, -2), Blocks.f_50493_.m_49966_());
        game.level.m_46597_(POS.m_7918_(1, 1, 1), Blocks.f_50752_.m_49966_());
        game.level.m_46597_(POS.m_7918_(0, 3, 0), Blocks.f_50493_.m_49966_());
        game.player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.f_41583_);

        assertEquals(InteractionResult.SUCCESS, Launch.useOn(game.player, POS));
        game.tick(20);
        // After 20 ticks the catalyst and the block at (2, 2, -2) are cleared while the same block
        // at (0, 3, 0) stays, so the cleared space reaches two up but not three. The block at (1,
        // 1, 1) stays even though it lies inside that span.
        assertTrue(game.level.m_8055_(POS).m_60795_());
        assertTrue(game.level.m_8055_(POS.m_7918_(2, 2, -2)).m_60795_());
        assertSame(Blocks.f_50752_, game.level.m_8055_(POS.m_7918_(1, 1, 1)).m_60734_());
        assertSame(Blocks.f_50493_, game.level.m_8055_(POS.m_7918_(0, 3, 0)).m_60734_());
        assertTrue(game.level.entities().stream().noneMatch(ResonanceCreeperEntity.class::isInstance), "not before a second");

        // One more tick, 21 in total since the click, brings exactly one creeper at the catalyst's
        // former position.
        game.tick(1);
        List<ResonanceCreeperEntity> bosses = game.level.entities().stream()
                .filter(ResonanceCreeperEntity.class::isInstance).map(ResonanceCreeperEntity.class::cast).toList();
        assertEquals(1, bosses.size());
        assertEquals(POS, bosses.get(0).m_20183_());
    }
}
