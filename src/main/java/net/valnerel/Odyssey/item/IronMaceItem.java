/*
 * Item that returns a fixed 6.0 from m_8102_ for every state, reports itself correct for drops on
 * all states and accepts the default pickaxe and shovel actions. Using it on one of eleven listed
 * block constants that stands on two stacked Blocks.f_50075_ blocks clears that block and rebuilds
 * the two beneath as a lower and upper CompressorBlock, costing five durability when a player is
 * present. A private helper lists the nine positions of a 3x3 plane around a centre.
 */
package net.valnerel.Odyssey.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import net.valnerel.Odyssey.block.CompressorBlock;
import net.valnerel.Odyssey.block.ModBlocks;

public class IronMaceItem extends Item {

    public IronMaceItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) {
        // En creativo la maza no puede golpear bloques
        if (!player.m_7500_()) {
            // The result is the negation of player.m_7500_().
            return true;
        }
        return false;
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        // Velocidad de minado fija (6.0f)
        return 6.0f;
    }

    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        // Siempre devuelve true independientemente del bloque
        return true;
    }

    /**
     * Any action outside both default sets returns false.
     */
    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // Agregar soporte para picos y palas
        return ToolActions.DEFAULT_PICKAXE_ACTIONS.contains(toolAction) ||
               ToolActions.DEFAULT_SHOVEL_ACTIONS.contains(toolAction);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos clickedPos = context.m_8083_();
        Player player = context.m_43723_();

        // Nothing happens while level.f_46443_ is set; that side goes straight to PASS.
        if (!level.f_46443_) {
            // This state is read once, before the clicked block is cleared, so the particle call
            // later still receives the original block's id.
            BlockState clickedBlock = level.m_8055_(clickedPos);

            // Verificar si es un bloque de cobre
            boolean isCopperBlock = clickedBlock.m_60734_() == Blocks.f_152504_ ||
                                   clickedBlock.m_60734_() == Blocks.f_152570_ ||
                                   clickedBlock.m_60734_() == Blocks.f_152503_ ||
                                   clickedBlock.m_60734_() == Blocks.f_152569_ ||
                                   clickedBlock.m_60734_() == Blocks.f_152502_ ||
                                   clickedBlock.m_60734_() == Blocks.f_152568_ ||
                                   clickedBlock.m_60734_() == Blocks.f_152501_ ||
                                   clickedBlock.m_60734_() == Blocks.f_152567_ ||
                                   clickedBlock.m_60734_() == Blocks.f_152571_ ||
                                   clickedBlock.m_60734_() == Blocks.f_152586_ ||
                                   clickedBlock.m_60734_() == Blocks.f_152510_;

            // Only the eleven block constants listed count. Any other clicked block falls through to
            // PASS.
            if (isCopperBlock) {
                // Verificar si bajo el bloque de cobre hay bloques de hierro
                BlockPos below1 = clickedPos.m_7495_();
                // Both the block directly below and the one two below must be Blocks.f_50075_; a
                // match on only one gives PASS.
                BlockPos below2 = clickedPos.m_6625_(2);

                BlockState state1 = level.m_8055_(below1);
                BlockState state2 = level.m_8055_(below2);

                // Si hay bloques de hierro debajo, convertir a Compressors
                if (state1.m_60734_() == Blocks.f_50075_ && state2.m_60734_() == Blocks.f_50075_) {
                    // Eliminar el bloque de cobre
                    level.m_7731_(clickedPos, Blocks.f_50016_.m_49966_(), 3);

                    // Dirección del jugador
                    Direction playerFacing = context.m_8125_().m_122424_();

                    // Crear los Compressors (arriba y abajo)
                    level.m_7731_(below2, ModBlocks.COMPRESSOR.get().m_49966_()
                            .m_61124_(CompressorBlock.FACING, playerFacing)
                            .m_61124_(CompressorBlock.HALF, DoubleBlockHalf.LOWER)
                            .m_61124_(CompressorBlock.EXTENDED, false), 3);

                    // Both halves get the same FACING, taken from context.m_8125_() passed through
                    // m_122424_, and start with EXTENDED false; the clicked block is cleared with
                    // flag 3 first, then the lower half is set, then the upper.
                    level.m_7731_(below1, ModBlocks.COMPRESSOR.get().m_49966_()
                            .m_61124_(CompressorBlock.FACING, playerFacing)
                            .m_61124_(CompressorBlock.HALF, DoubleBlockHalf.UPPER)
                            .m_61124_(CompressorBlock.EXTENDED, false), 3);

                    // Crear partículas
                    level.m_46796_(2001, clickedPos, Block.m_49956_(clickedBlock));

                    // Dañar el item
                    if (player != null) {
                        // Costs 5 durability only when a player is present; the callback passes
                        // context.m_43724_() to m_21190_ on that player.
                        context.m_43722_().m_41622_(5, player, (p) -> {
                            p.m_21190_(context.m_43724_());
                        });
                    }

                    // SUCCESS comes only after the full conversion; every failed check ends at
                    // PASS below.
                    return InteractionResult.SUCCESS;
                }
            }
        }

        return InteractionResult.PASS;
    }

    private List<BlockPos> get3x3Area(BlockPos center, Direction facing) {
        List<BlockPos> positions = new ArrayList<>();

        // Determinar las direcciones perpendiculares según hacia donde mira el jugador
        Direction right;
        Direction up;

        // Facings are handled in pairs: north or south spans east and up, east or west spans south
        // and up, up or down spans east and north.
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
