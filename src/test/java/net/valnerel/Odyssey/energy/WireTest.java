/*
 * Wire tests link energy receivers with the reel and check what moves over the links. They cover a
 * generator-to-light run across a link, the reel's distance limit and messages, saving of links
 * with the level, unlinking on break, and counting lines drawn per frame. They also check how each
 * receiver mode decides whether it takes and gives. Small static helpers read the last chat
 * message, the receiver block entity and the energy capability; MultimeterTest and the other
 * energy tests import them.
 */
package net.valnerel.Odyssey.energy;

import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.block.custom.ElectricLightBlock;
import net.valnerel.Odyssey.block.entity.EnergyReceiverBlockEntity;
import net.valnerel.Odyssey.block.entity.EnergyReceiverBlockEntity.ReceiverMode;
import net.valnerel.Odyssey.item.ModItems;
import net.valnerel.Odyssey.util.WireConnectionManager;
import org.junit.jupiter.api.Test;

import static net.valnerel.Odyssey.energy.GeneratorTest.fuelSlot;
import static net.valnerel.Odyssey.energy.GeneratorTest.hold;
import static net.valnerel.Odyssey.energy.GeneratorTest.place;
import static org.junit.jupiter.api.Assertions.*;

/** The copper wire reel links energy receivers, which move energy over the links and to neighbours. */
class WireTest {
    static final String REEL = "item.odyssey_cnm.copper_wire_reel.";

    /** The player links the two blocks with one reel: a click on each. */
    static void link(StandInGame game, BlockPos first, BlockPos second) {
        // The reel stays in the main hand across both clicks: the first click picks a point and
        // the second completes the link.
        hold(game.player, new ItemStack(ModItems.COPPER_WIRE_REEL.get()));
        Launch.useOn(game.player, first);
        Launch.useOn(game.player, second);
    }

    static String lastMessage(StandInGame game) {
        List<Component> messages = game.player.messages();
        // Throws when the player has no messages, because the index would be −1.
        return messages.get(messages.size() - 1).getString();
    }

    static EnergyReceiverBlockEntity receiver(StandInGame game, BlockPos pos) {
        return (EnergyReceiverBlockEntity) game.level.m_7702_(pos);
    }

    static IEnergyStorage energy(StandInGame game, BlockPos pos) {
        // Returns null when the block entity offers no energy capability.
        return game.level.m_7702_(pos).getCapability(ForgeCapabilities.ENERGY, null).orElse(null);
    }

    @Test
    void linkedReceiversCarryAShardsEnergyToALightThatGoesDarkWhenItRunsOut() {
        StandInGame game = Launch.game();
        // The positions are: generator (2,64,0), a on top of it at (2,65,0), b at (10,64,0) and
        // the light at (10,65,0).
        BlockPos generator = place(game, ModItems.GENERATOR, new BlockPos(2, 63, 0));
        BlockPos a = place(game, ModItems.ENERGY_RECEIVER, generator);
        BlockPos b = place(game, ModItems.ENERGY_RECEIVER, new BlockPos(10, 63, 0));
        BlockPos light = place(game, ModItems.ELECTRIC_LIGHT, b);
        link(game, a, b);
        assertTrue(lastMessage(game).startsWith(REEL + "connected"));

        fuelSlot(game.level, generator).insertItem(0, new ItemStack(ModItems.CITRINE_SHARD.get()), false);
        // By tick 150 the light holds exactly 100, so nothing from the shard is left in the
        // generator or in the two receivers.
        game.tick(150);
        assertTrue(game.level.m_8055_(light).m_61143_(ElectricLightBlock.LIT));
        assertEquals(100, energy(game, light).getEnergyStored(), "the shard's 100 all reached the light");

        // At 20 every 400 ticks, 100 lasts five draws, or 2000 ticks, so at 2150 ticks the light
        // is empty.
        game.tick(2000);
        assertFalse(game.level.m_8055_(light).m_61143_(ElectricLightBlock.LIT));
    }

    @Test
    void theReelLinksTwoReceiversWithin16BlocksAndSaysWhyNot() {
        StandInGame game = Launch.game();
        // a (0,64,4) and at16 (16,64,4) are 16 apart along x. at17 (0,64,21) is 17 from a along z.
        // c sits at (3,64,4).
        BlockPos a = place(game, ModItems.ENERGY_RECEIVER, new BlockPos(0, 63, 4));
        BlockPos at16 = place(game, ModItems.ENERGY_RECEIVER, new BlockPos(16, 63, 4));
        BlockPos at17 = place(game, ModItems.ENERGY_RECEIVER, new BlockPos(0, 63, 21));
        BlockPos c = place(game, ModItems.ENERGY_RECEIVER, new BlockPos(3, 63, 4));
        BlockPos stone = new BlockPos(5, 63, 4);
        game.level.m_7731_(stone, Blocks.f_50069_.m_49966_(), 3);

        // The first attempt fails as too_far. The stone is then rejected, which shows that only
        // receivers can be linked.
        link(game, a, at17);
        assertEquals(REEL + "too_far", lastMessage(game));
        Launch.useOn(game.player, stone);
        assertEquals(REEL + "invalid_block", lastMessage(game));
        Launch.useOn(game.player, a);
        assertEquals(REEL + "first_point", lastMessage(game), "too_far dropped the first point");
        // Clicking a while it is already the first point gives same_block. The point is kept, so
        // the next click on at16 completes the link.
        Launch.useOn(game.player, a);
        assertEquals(REEL + "same_block", lastMessage(game));
        Launch.useOn(game.player, at16);
        assertEquals(REEL + "connected", lastMessage(game), "the first point was kept; exactly 16 links");
        assertEquals(List.of(at16), receiver(game, a).getConnections());
        assertEquals(List.of(a), receiver(game, at16).getConnections());

        // c becomes the first point and is then broken, so completing the link on a reports
        // first_removed.
        Launch.useOn(game.player, c);
        game.player.gameMode.destroyBlock(c);
        Launch.useOn(game.player, a);
        assertEquals(REEL + "first_removed", lastMessage(game));

        // The level is saved and unloaded, then the manager is read again. The pair is asked in
        // reverse order, at16 first.
        game.level.m_8895_().save();
        game.level.m_8895_().unload();
        assertTrue(WireConnectionManager.get(game.level).hasConnection(at16, a), "the link is saved with the level");
    }

    @Test
    void breakingAReceiverUnlinksItAndTheRendererDrawsEachLinkOnce() {
        StandInGame game = Launch.game();
        // Two links share a: a to b at (6,64,0) and c at (2,64,6) to a.
        BlockPos a = place(game, ModItems.ENERGY_RECEIVER, new BlockPos(2, 63, 0));
        BlockPos b = place(game, ModItems.ENERGY_RECEIVER, new BlockPos(6, 63, 0));
        BlockPos c = place(game, ModItems.ENERGY_RECEIVER, new BlockPos(2, 63, 6));
        link(game, a, b);
        link(game, c, a);

        // Each link is 25 points. A total of 50 means neither link is drawn a second time from its
        // other end.
        assertEquals(2 * 25, linesDrawnInOneFrame(game), "two links of 25 points, each drawn once");
        game.player.gameMode.destroyBlock(c);
        assertEquals(List.of(b), receiver(game, a).getConnections());
        assertEquals(25, linesDrawnInOneFrame(game));
    }

    static int linesDrawnInOneFrame(StandInGame game) {
        var buffers = game.client.m_91269_().m_110104_();
        // Only the change in the counter across one frame is returned, so earlier frames do not
        // count.
        int before = buffers.drawnCounts().getOrDefault(RenderType.m_173247_(), 0);
        game.client.renderFrame(0);
        return buffers.drawnCounts().getOrDefault(RenderType.m_173247_(), 0) - before;
    }

    @Test
    void receiverModesDecideWhetherItTakesAndGives() {
        StandInGame game = Launch.game();
        BlockPos source = place(game, ModItems.CREATIVE_ENERGY, new BlockPos(2, 63, 0));
        BlockPos r = place(game, ModItems.ENERGY_RECEIVER, source);
        BlockPos light = place(game, ModItems.ELECTRIC_LIGHT, r);
        BlockPos far = place(game, ModItems.ENERGY_RECEIVER, new BlockPos(6, 63, 0));
        link(game, r, far);

        // The positions are: source (2,64,0), r (2,65,0), the light on r at (2,66,0) and far at
        // (6,64,0), linked to r. Each mode change gets a few ticks before it is checked.
        receiver(game, r).setMode(ReceiverMode.EXTRACT);
        receiver(game, far).setMode(ReceiverMode.EXTRACT);
        game.tick(3);
        assertEquals(0, energy(game, r).getEnergyStored(), "EXTRACT takes nothing from the source");

        receiver(game, r).setMode(ReceiverMode.RECEIVE);
        game.tick(3);
        assertEquals(1000, energy(game, r).getEnergyStored(), "RECEIVE takes from the source");
        assertEquals(0, energy(game, light).getEnergyStored(), "RECEIVE gives nothing");

        // r now has 1000 stored, so a single tick in BOTH is enough for some to reach the light,
        // while none crosses the link to far in EXTRACT.
        receiver(game, r).setMode(ReceiverMode.BOTH);
        game.tick(1);
        assertTrue(energy(game, light).getEnergyStored() > 0, "BOTH gives to its neighbour");
        assertEquals(0, energy(game, far).getEnergyStored(), "nothing goes over a link to an EXTRACT receiver");

        // Once far is in RECEIVE, one tick fills it to 1000 over the link.
        receiver(game, far).setMode(ReceiverMode.RECEIVE);
        game.tick(1);
        assertEquals(1000, energy(game, far).getEnergyStored(), "BOTH sends over its links");
    }
}
