/*
 * Links two energy receiver block entities with a two-click wire. The first use on a receiver
 * stores its packed position under FirstPos in the stack's tag. A second use on another receiver
 * within 16 blocks registers a WireConnection with WireConnectionManager, records each position on
 * the other receiver, and clears FirstPos. The too-far and missing-first-block failures also clear
 * the pending point. The tooltip shows either the pending point or the usage text, followed by the
 * distance limit.
 */
package net.valnerel.Odyssey.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.valnerel.Odyssey.block.entity.EnergyReceiverBlockEntity;
import net.valnerel.Odyssey.util.WireConnection;
import net.valnerel.Odyssey.util.WireConnectionManager;

import org.jetbrains.annotations.Nullable;

public class CopperWireReelItem extends Item {

    /**
     * The limit is checked against the straight-line distance between block positions. For
     * example, (0,0,0) to (16,0,1) is √257 ≈ 16.03, which is rejected, and (0,0,0) to (10,10,10)
     * is ≈ 17.32, which is also rejected.
     */
    private static final int MAX_DISTANCE = 16; // máximo 16 bloques entre maquinaria

    public CopperWireReelItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();

        // With no player the click fails before any block is inspected.
        if (player == null) { return InteractionResult.FAIL; }

        // Verificar si el bloque clickeado es una maquinaria con energía
        BlockEntity blockEntity = level.m_7702_(pos);

        // A non-receiver block fails on both sides, but the red message is sent only when
        // level.m_5776_() is false, the same branch that edits the tag.
        if (!(blockEntity instanceof EnergyReceiverBlockEntity receiver)) {
            if (!level.m_5776_()) {
                player.m_5661_(
                        Component.m_237115_("item.odyssey_cnm.copper_wire_reel.invalid_block")
                                .m_130940_(ChatFormatting.RED),
                        true
                );
            }
            return InteractionResult.FAIL;
        }

        if (!level.m_5776_()) {
            CompoundTag tag = stack.m_41784_();

            // Verificar si ya hay un punto guardado
            if (tag.m_128441_("FirstPos")) {
                // Recuperar la primera posición
                BlockPos firstPos = BlockPos.m_122022_(tag.m_128454_("FirstPos"));

                // No conectar el mismo bloque consigo mismo
                if (firstPos.equals(pos)) {
                    player.m_5661_(
                            Component.m_237115_("item.odyssey_cnm.copper_wire_reel.same_block")
                                    .m_130940_(ChatFormatting.RED),
                            true
                    );
                    return InteractionResult.FAIL;
                }

                // Verificar distancia
                double distance = Math.sqrt(firstPos.m_123331_(pos));
                if (distance > MAX_DISTANCE) {
                    player.m_5661_(
                            Component.m_237110_("item.odyssey_cnm.copper_wire_reel.too_far",
                                            String.format("%.1f", distance), MAX_DISTANCE)
                                    .m_130940_(ChatFormatting.RED),
                            true
                    );
                    // A too-far pick discards the first point, so the player has to start the pair
                    // again.
                    tag.m_128473_("FirstPos"); // Borrar punto guardado
                    return InteractionResult.FAIL;
                }

                // Verificar que el primer bloque sea otra maquinaria válida
                BlockEntity firstEntity = level.m_7702_(firstPos);

                // The first block may have been broken or replaced since it was clicked, so it is
                // looked up again instead of trusting the stored position.
                if (!(firstEntity instanceof EnergyReceiverBlockEntity firstReceiver)) {
                    player.m_5661_(
                            Component.m_237115_("item.odyssey_cnm.copper_wire_reel.first_removed")
                                    .m_130940_(ChatFormatting.RED),
                            true
                    );
                    tag.m_128473_("FirstPos");
                    return InteractionResult.FAIL;
                }

                // Crear la conexión
                WireConnection connection = new WireConnection(firstPos, pos);
                WireConnectionManager.addConnection(level, connection);

                // Agregar conexiones en ambas maquinarias
                firstReceiver.addConnection(pos);
                receiver.addConnection(firstPos);

                player.m_5661_(
                        Component.m_237110_("item.odyssey_cnm.copper_wire_reel.connected",
                                        String.format("%.1f", distance))
                                .m_130940_(ChatFormatting.GREEN),
                        true
                );

                // Borrar el punto guardado
                tag.m_128473_("FirstPos");

            } else {
                // Guardar la primera posición
                tag.m_128356_("FirstPos", pos.m_121878_());

                player.m_5661_(
                        Component.m_237115_("item.odyssey_cnm.copper_wire_reel.first_point")
                                .m_130940_(ChatFormatting.YELLOW),
                        true
                );
            }
        }

        // Any click on a receiver that gets past the checks returns SUCCESS on both sides, even on
        // the client, where nothing changes.
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        // This read can return null, which is checked, so a stack with no data shows the usage
        // line.
        CompoundTag tag = stack.m_41783_();

        if (tag != null && tag.m_128441_("FirstPos")) {
            BlockPos firstPos = BlockPos.m_122022_(tag.m_128454_("FirstPos"));
            tooltipComponents.add(Component.m_237110_("item.odyssey_cnm.copper_wire_reel.tooltip.connected_to",
                            firstPos.m_123341_(), firstPos.m_123342_(), firstPos.m_123343_())
                    .m_130940_(ChatFormatting.YELLOW));
        } else {
            tooltipComponents.add(Component.m_237115_("item.odyssey_cnm.copper_wire_reel.tooltip.usage")
                    .m_130940_(ChatFormatting.GRAY));
        }

        // The distance line is always added, whichever branch ran above.
        tooltipComponents.add(Component.m_237110_("item.odyssey_cnm.copper_wire_reel.tooltip.max_distance",
                        MAX_DISTANCE)
                .m_130940_(ChatFormatting.DARK_GRAY));

        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
    }
}
