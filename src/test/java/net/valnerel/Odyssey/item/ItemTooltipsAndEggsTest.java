/*
 * Checks item tooltips, one item's boolean check, and spawn eggs. `tooltip` asks an item to fill a
 * fresh list with its tooltip lines. The test compares the bottle's two lines and their colours,
 * then the electric light's two literal lines. It then uses each egg on a stone block and looks
 * for the spawned mob one block above it.
 */
package net.valnerel.Odyssey.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.entity.BigCatEntity;
import net.valnerel.Odyssey.entity.custom.DodoEntity;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The silvan essence bottle's tooltip and glint, the spawn eggs, the electric light's tooltip. */
class ItemTooltipsAndEggsTest {
    private static List<Component> tooltip(StandInGame game, ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // The lines are produced with the normal tooltip flag, so any lines shown only in advanced
        // mode are not checked.
        stack.m_41720_().m_7373_(stack, game.level, lines, TooltipFlag.NORMAL);
        return lines;
    }

    @Test
    void tooltipsGlintAndSpawnEggs() {
        StandInGame game = Launch.game();
        ItemStack bottle = new ItemStack(ModItems.SILVAN_ESSENCE_BOTTLE.get());
        List<Component> lines = tooltip(game, bottle);
        // The bottle's lines come back as raw translation keys, so the test compares keys rather
        // than translated text.
        assertEquals(List.of("tooltip.odyssey_cnm.silvan_essence_bottle.line1", "tooltip.odyssey_cnm.silvan_essence_bottle.line2"),
                lines.stream().map(Component::getString).toList());
        // The cast requires every bottle line to be a `MutableComponent`, and the colours must
        // come out in order: 0x9B59B6 for the first line and 0x8E44AD for the second.
        assertEquals(List.of(0x9B59B6, 0x8E44AD), lines.stream().map(l -> ((MutableComponent) l).style().getColor()).toList());
        // This boolean check on the bottle's own item must hold for a plain new stack.
        assertTrue(bottle.m_41720_().m_5812_(bottle));

        // The electric light's lines are literal text rather than keys; 20 FE every 20 seconds
        // works out to the stated 1 FE per second.
        assertEquals(List.of("Consumo: 20 FE cada 20s", "(1 FE/segundo)"),
                tooltip(game, new ItemStack(ModItems.ELECTRIC_LIGHT.get())).stream().map(Component::getString).toList());

        // Each egg used on the ground spawns its mob on top and is used up.
        BlockPos ground = new BlockPos(0, 63, 3);
        // The ground block is placed at y 63, z 3, where both eggs will be used.
        game.level.m_46597_(ground, Blocks.f_50069_.m_49966_());
        ItemStack catEgg = new ItemStack(ModSpawnEggs.BIG_CAT_SPAWN_EGG.get());
        game.player.setItemSlot(EquipmentSlot.MAINHAND, catEgg);
        // Both eggs are used on the same block, so both mobs must appear at the same spot.
        Launch.useOn(game.player, ground);
        ItemStack dodoEgg = new ItemStack(ModSpawnEggs.DODO_SPAWN_EGG.get());
        game.player.setItemSlot(EquipmentSlot.MAINHAND, dodoEgg);
        Launch.useOn(game.player, ground);
        // Each egg stack starts with a count of 1, so using it once must leave it empty.
        assertTrue(catEgg.m_41619_() && dodoEgg.m_41619_());
        // The mob's block position must equal `ground.m_7494_()`, the spot just above the ground
        // block.
        assertTrue(game.level.entities().stream().anyMatch(e -> e instanceof BigCatEntity && e.m_20183_().equals(ground.m_7494_())));
        assertTrue(game.level.entities().stream().anyMatch(e -> e instanceof DodoEntity && e.m_20183_().equals(ground.m_7494_())));
    }
}
