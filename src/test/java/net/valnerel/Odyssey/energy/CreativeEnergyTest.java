/*
 * Both tests build with GeneratorTest.place, which puts each block on top of the position it is
 * given, so passing the last result back in stacks blocks upward. The first test checks that two
 * lights fed from a creative source through a connector stay full over thousands of ticks. It also
 * checks that the source refuses energy pushed into it. The second stacks five blocks in order
 * above the source and checks that the light at the top turns on.
 */
package net.valnerel.Odyssey.energy;

import java.util.List;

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

/**
 * The creative energy block is an endless source and a connector passes its energy on, along a
 * chain of connectors and receivers whatever the order they were placed in.
 */
class CreativeEnergyTest {
    @Test
    void aCreativeSourceFeedsLightsThroughAConnectorWithoutEnd() {
        StandInGame game = Launch.game();
        // The positions work out as: source (2,64,0), connector (2,65,0), first light (2,66,0) and
        // second light (3,64,0).
        BlockPos source = place(game, ModItems.CREATIVE_ENERGY, new BlockPos(2, 63, 0));
        BlockPos connector = place(game, ModItems.CONNECTOR, source);
        BlockPos above = place(game, ModItems.ELECTRIC_LIGHT, connector);
        BlockPos beside = place(game, ModItems.ELECTRIC_LIGHT, new BlockPos(3, 63, 0));

        game.tick(2);
        assertTrue(lit(game.level, above));
        assertTrue(lit(game.level, beside), "the connector gives to every side that takes");

        // Per ElectricLightTest, a light spends 20 every 400 ticks, so 4000 ticks covers ten draws
        // from each light. Finding both still at 1000 shows the source keeps refilling them.
        game.tick(4000);
        assertEquals(1000, energy(game, above).getEnergyStored(), "kept full");
        assertEquals(1000, energy(game, beside).getEnergyStored());
        // Calling receiveEnergy with simulate false is a real insert, and it returns the amount
        // accepted, which must be zero.
        assertEquals(0, energy(game, source).receiveEnergy(5, false), "the source takes nothing back");
    }

    @Test
    void aChainBuiltFromTheSourceUpCarriesEnergyOnToTheLightAtItsEnd() {
        StandInGame game = Launch.game();
        BlockPos pos = place(game, ModItems.CREATIVE_ENERGY, new BlockPos(2, 63, 0));
        // Starting from the source at (2,64,0), the five items land at y 65 to 69. The receiver
        // sits at y 67 and the light at (2,69,0).
        for (var item : List.of(ModItems.CONNECTOR, ModItems.CONNECTOR, ModItems.ENERGY_RECEIVER,
                ModItems.CONNECTOR, ModItems.ELECTRIC_LIGHT)) {
            pos = place(game, item, pos);
        }

        game.tick(10);
        // The lit state is read through game.client.f_91073_ instead of game.level, so the state
        // must also have reached the client.
        assertTrue(game.client.f_91073_.m_8055_(pos).m_61143_(ElectricLightBlock.LIT), "not bounced back down the chain");
    }
}
