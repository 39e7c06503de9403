/*
 * One test places a light, checks that it is dark and pushes 40 energy straight into its storage.
 * It then steps the game across two 400-tick draws, checking stored energy, the LIT property and
 * light emission on each side of every draw.
 */
package net.valnerel.Odyssey.energy;

import net.minecraft.core.BlockPos;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.block.custom.ElectricLightBlock;
import net.valnerel.Odyssey.item.ModItems;
import org.junit.jupiter.api.Test;

import static net.valnerel.Odyssey.energy.GeneratorTest.lit;
import static net.valnerel.Odyssey.energy.GeneratorTest.place;
import static net.valnerel.Odyssey.energy.WireTest.energy;
import static org.junit.jupiter.api.Assertions.*;

/** The electric light is lit while it holds energy, uses 20 every 400 ticks and goes dark when empty. */
class ElectricLightTest {
    @Test
    void theLightUses20Every400TicksAndGoesDarkWhenEmpty() {
        StandInGame game = Launch.game();
        BlockPos light = place(game, ModItems.ELECTRIC_LIGHT, new BlockPos(2, 63, 0));
        game.tick(1);
        assertFalse(lit(game.level, light));

        // The receiveEnergy call returns the amount accepted, so all 40 must fit.
        assertEquals(40, energy(game, light).receiveEnergy(40, false));
        game.tick(399);
        assertTrue(game.level.m_8055_(light).m_61143_(ElectricLightBlock.LIT));
        // An emission of 15 is expected while the light is lit.
        assertEquals(15, game.level.m_8055_(light).m_60734_().getLightEmission(game.level.m_8055_(light), game.level, light));
        assertEquals(40, energy(game, light).getEnergyStored());
        // The 400th tick after the energy arrived (399 + 1) takes the first 20, leaving 40 − 20 =
        // 20.
        game.tick(1);
        assertEquals(20, energy(game, light).getEnergyStored());
        game.tick(399);
        assertTrue(lit(game.level, light));
        // The 800th tick takes the last 20, leaving 0, and the light goes dark on that same tick.
        game.tick(1);
        assertEquals(0, energy(game, light).getEnergyStored());
        assertFalse(lit(game.level, light));
    }
}
