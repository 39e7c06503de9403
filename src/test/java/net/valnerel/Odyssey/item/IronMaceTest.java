package net.valnerel.Odyssey.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Breaking a block with the iron mace breaks the 3x3 across the player's view (up or down too) and wears the mace. */
class IronMaceTest {
    @Test
    void maceBreaksTheThreeByThreeAroundTheBlockAndWears() {
        StandInGame game = Launch.game();
        ServerLevel level = game.level;
        // A stone wall south of the player (who faces south), with bedrock in one corner.
        for (int x = -2; x <= 2; x++) {
            for (int y = 63; y <= 67; y++) {
                level.m_46597_(new BlockPos(x, y, 3), Blocks.f_50069_.m_49966_());
            }
        }
        level.m_46597_(new BlockPos(1, 66, 3), Blocks.f_50752_.m_49966_());
        ItemStack mace = new ItemStack(ModItems.IRON_MACE.get());
        game.player.setItemSlot(EquipmentSlot.MAINHAND, mace);

        assertTrue(game.player.gameMode.destroyBlock(new BlockPos(0, 65, 3)));
        for (int x = -2; x <= 2; x++) {
            for (int y = 63; y <= 67; y++) {
                boolean inside = Math.abs(x) <= 1 && Math.abs(y - 65) <= 1 && !(x == 1 && y == 66);
                assertEquals(inside, level.m_8055_(new BlockPos(x, y, 3)).m_60795_(), x + "," + y);
            }
        }
        assertEquals(7, mace.getDamageValue());

        // Looking down at the floor it breaks the 3x3 of the floor.
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                level.m_46597_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_());
            }
        }
        game.player.m_146926_(90.0F);
        game.player.gameMode.destroyBlock(new BlockPos(0, 63, 0));
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                assertTrue(level.m_8055_(new BlockPos(x, 63, z)).m_60795_(), x + "," + z);
            }
        }

        // Any other tool breaks only the block itself.
        game.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.TUNGSTEN_INGOT.get()));
        game.player.gameMode.destroyBlock(new BlockPos(-2, 65, 3));
        assertFalse(level.m_8055_(new BlockPos(-2, 64, 3)).m_60795_());
    }
}
