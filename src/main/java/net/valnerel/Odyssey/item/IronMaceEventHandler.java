package net.valnerel.Odyssey.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on both sides. The server-only check happens inside the handler.
 */
@Mod.EventBusSubscriber(modid = "odyssey_cnm", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class IronMaceEventHandler {

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        // The held item is checked first, so breaking with any other item touches only the
        // targeted block.
        ItemStack heldItem = player.m_21205_();

        // Verificar si el jugador tiene la Iron Mace en la mano
        if (heldItem.m_41720_() != ModItems.IRON_MACE.get()) {
            return;
        }

        Level level = (Level) event.getLevel();
        BlockPos pos = event.getPos();

        // Solo ejecutar en el servidor
        if (level.f_46443_ || !(player instanceof ServerPlayer serverPlayer)) {
            // Only a ServerPlayer continues. The durability call below is given serverPlayer.
            return;
        }

        // Obtener la dirección de la mirada del jugador
        Direction facing = Direction.m_122382_(player)[0];

        // Obtener el área 3x3
        List<BlockPos> blocksToMine = get3x3Area(pos, facing);

        // Romper los bloques alrededor (excluyendo el bloque original que ya se está rompiendo)
        for (BlockPos blockPos : blocksToMine) {
            // The area includes the original position. It is skipped because the event is already
            // breaking that block.
            if (!blockPos.equals(pos)) {
                BlockState blockState = level.m_8055_(blockPos);

                // Verificar si el bloque es rompible y no es aire
                if (!blockState.m_60795_() && blockState.m_60800_(level, blockPos) >= 0) {
                    // Negative hardness marks unbreakable blocks, so those survive. Each neighbor
                    // broken costs one durability, up to 8 per break from this handler.
                    level.m_46953_(blockPos, true, player);

                    // Dañar la Iron Mace
                    heldItem.m_41622_(1, serverPlayer, (p) -> {
                        p.m_21190_(player.m_7655_());
                    });
                }
            }
        }
    }

    /**
     * Builds a 3x3 plane across facing. NORTH/SOUTH spans east-west by up-down, EAST/WEST spans
     * north-south by up-down, and UP/DOWN spans east-west by north-south. For example, center
     * (0,64,0) facing NORTH gives x -1..1, y 63..65, z 0.
     */
    private static List<BlockPos> get3x3Area(BlockPos center, Direction facing) {
        List<BlockPos> positions = new ArrayList<>();

        // Determinar las direcciones perpendiculares según hacia donde mira el jugador
        Direction right;
        Direction up;

        switch (facing) {
            case NORTH:
            case SOUTH:
                right = Direction.EAST;
                up = Direction.UP;
                break;
            case EAST:
            case WEST:
                right = Direction.SOUTH;
                up = Direction.UP;
                break;
            case UP:
            case DOWN:
                right = Direction.EAST;
                up = Direction.NORTH;
                break;
            default:
                right = Direction.EAST;
                up = Direction.UP;
                break;
        }

        // Generar 3x3 (9 bloques) alrededor del centro
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                // Calcular la posición relativa al centro
                BlockPos offset = center.m_5484_(right, x).m_5484_(up, y);
                positions.add(offset);
            }
        }

        return positions;
    }
}
