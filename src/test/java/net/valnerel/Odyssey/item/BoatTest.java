/*
 * Loops over four boat items paired by index with the entity classes they should create. Each pass
 * starts a new game, puts a block in the player's view and uses the item. It checks that one item
 * was spent and the right class was placed, then hits the boat five times and looks for its item
 * among the drops. A final pass with nothing in view checks that no boat appears.
 */
package net.valnerel.Odyssey.item;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.entity.custom.RubberBoatEntity;
import net.valnerel.Odyssey.entity.custom.RubberChestBoatEntity;
import net.valnerel.Odyssey.entity.custom.YbrialBoatEntity;
import net.valnerel.Odyssey.entity.custom.YbrialChestBoatEntity;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Each boat item places its own (chest) boat where the player looks, and the broken boat drops that item. */
class BoatTest {
    @Test
    void boatItemsPlaceTheirBoatsWhichDropTheirItems() {
        List<Supplier<Item>> items = List.of(ModItems.YBRIAL_BOAT::get, ModItems.YBRIAL_CHEST_BOAT::get,
                ModItems.RUBBER_BOAT::get, ModItems.RUBBER_CHEST_BOAT::get);
        List<Class<?>> boats = List.of(YbrialBoatEntity.class, YbrialChestBoatEntity.class,
                RubberBoatEntity.class, RubberChestBoatEntity.class);
        for (int i = 0; i < 4; i++) {
            StandInGame game = Launch.game();
            // The player faces south at water (a block of stone for the chest boats).
            game.level.m_46597_(new BlockPos(0, 65, 3), (i % 2 == 0 ? Blocks.f_49990_ : Blocks.f_50069_).m_49966_());
            Item item = items.get(i).get();
            // A stack of two makes the spent item show as a drop to 1 without emptying the stack.
            ItemStack stack = new ItemStack(item, 2);
            game.player.setItemSlot(EquipmentSlot.MAINHAND, stack);
            Launch.use(game.player);
            assertEquals(1, stack.m_41613_());
            Entity boat = game.level.entities().stream().filter(e -> e instanceof Boat).findFirst().orElseThrow();
            assertSame(boats.get(i), boat.getClass());
            assertEquals(3.0, boat.m_20189_(), 1e-6);

            // Five player hits must remove the boat, which must then drop the same item that
            // placed it.
            for (int hit = 0; hit < 5; hit++) {
                game.player.m_5706_(boat);
            }
            assertTrue(boat.m_213877_());
            assertTrue(game.level.entities().stream().anyMatch(e -> e instanceof ItemEntity drop
                    && drop.m_32055_().m_150930_(item)), boats.get(i).getSimpleName());
        }

        // Looking at nothing places no boat and keeps the item.
        StandInGame game = Launch.game();
        ItemStack stack = new ItemStack(ModItems.RUBBER_BOAT.get());
        game.player.setItemSlot(EquipmentSlot.MAINHAND, stack);
        Launch.use(game.player);
        // With only one item held, nothing spent leaves the count at 1.
        assertEquals(1, stack.m_41613_());
        assertTrue(game.level.entities().stream().noneMatch(e -> e instanceof Boat));
    }
}
