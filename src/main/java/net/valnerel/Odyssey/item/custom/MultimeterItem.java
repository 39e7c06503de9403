/*
 * Reads and configures energy blocks through two right-click paths. m_6225_ runs for a click on a
 * block: when sneaking on an EnergyReceiverBlockEntity, it cycles the receiver's mode on the
 * server and reports it in the action bar. Otherwise it returns PASS so that m_7203_ handles the
 * click. On the server, m_7203_ ray-traces the block being looked at, searches its block entity
 * for a Forge energy capability, and shows stored and maximum energy with a colour-coded
 * percentage, or a red message when nothing is found. The tooltip shows a compact hint, or full
 * help while Shift is held.
 */
package net.valnerel.Odyssey.item.custom;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.valnerel.Odyssey.block.entity.EnergyReceiverBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Multimeter item for scanning and configuring energy blocks.
 * <ul>
 *   <li><b>Shift+Right-click on energy_receiver:</b> Cycle between RECEIVE / EXTRACT / BOTH</li>
 *   <li><b>Right-click (any):</b> Scan the targeted block for energy info (shows in action bar)</li>
 * </ul>
 */
public class MultimeterItem extends Item {

    public MultimeterItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        Player player = context.m_43723_();

        // Every later branch reports to the player, so the method fails when there is no player.
        if (player == null) return InteractionResult.FAIL;

        BlockEntity blockEntity = level.m_7702_(pos);

        // Shift + Right-click on Energy Receiver cycles the mode
        if (player.m_6144_() && blockEntity instanceof EnergyReceiverBlockEntity receiver) {
            // The mode change and the message happen on the server only. cycleMode has to run
            // before getMode so that the new mode is reported.
            if (!level.m_5776_()) {
                receiver.cycleMode();
                EnergyReceiverBlockEntity.ReceiverMode newMode = receiver.getMode();
                // The key is built from the lowercased enum name, so BOTH gives
                // "block.odyssey_cnm.energy_receiver.mode.both", the same key the tooltip lists.
                MutableComponent modeText = Component.m_237115_("item.odyssey_cnm.multimeter.mode_changed")
                        .m_130946_(": ")
                        .m_7220_(Component.m_237115_("block.odyssey_cnm.energy_receiver.mode." + newMode.name().toLowerCase())
                                .m_130940_(getModeColor(newMode)));

                player.m_5661_(modeText, true);
            }
            // SUCCESS is returned on both sides so this click ends here and the scan in m_7203_
            // does not also run for it.
            return InteractionResult.SUCCESS;
        }

        // Default: scan block info
        return InteractionResult.PASS; // Let right-click (use) handle it
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // The scan and its messages run only on the server. The client just returns the success
        // result.
        if (!level.m_5776_()) {
            // Raytrace to find what block the player is looking at
            BlockHitResult hitResult = m_41435_(level, player,
                    ClipContext.Fluid.NONE);

            // A ray that hits nothing shows no message at all.
            if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
                BlockPos pos = hitResult.m_82425_();
                BlockEntity blockEntity = level.m_7702_(pos);

                if (blockEntity != null) {
                    // Try to find energy capability
                    IEnergyStorage foundEnergy = findEnergyCapability(blockEntity);
                    
                    if (foundEnergy != null) {
                        // Display energy in action bar (bottom of screen)
                        displayEnergyInfo(player, foundEnergy);
                    } else {
                        // Block exists but no energy capability
                        player.m_5661_(Component.m_237115_("item.odyssey_cnm.multimeter.no_energy")
                                .m_130940_(ChatFormatting.RED), true);
                    }
                } else {
                    // No block entity at this position
                    player.m_5661_(Component.m_237115_("item.odyssey_cnm.multimeter.no_data")
                            .m_130940_(ChatFormatting.RED), true);
                }
            }
        }

        // Return success on both client and server
        return InteractionResultHolder.m_19090_(stack);
    }

    /**
     * Attempts to find an IEnergyStorage capability on the given BlockEntity.
     * Tries NULL side first, then all directional sides.
     *
     * @param blockEntity The block entity to check
     * @return IEnergyStorage if found, null otherwise
     */
    private IEnergyStorage findEnergyCapability(BlockEntity blockEntity) {
        // Try NULL side first (capability without side specification)
        final IEnergyStorage[] result = new IEnergyStorage[1];
        // The lambdas can only capture effectively final locals, so the found storage and the
        // found flag are passed back through a one-slot array and an AtomicBoolean.
        final AtomicBoolean found = new AtomicBoolean(false);

        // The unsided query comes first. If it finds nothing, the sides are tried in
        // Direction.values() order: DOWN, UP, NORTH, SOUTH, WEST, EAST.
        blockEntity.getCapability(ForgeCapabilities.ENERGY, null).ifPresent(storage -> {
            result[0] = storage;
            found.set(true);
        });

        if (found.get()) {
            return result[0];
        }

        // Try all directional sides
        for (Direction direction : Direction.values()) {
            blockEntity.getCapability(ForgeCapabilities.ENERGY, direction).ifPresent(storage -> {
                result[0] = storage;
                found.set(true);
            });

            // The first side with a capability wins, and any later sides are not queried.
            if (found.get()) {
                return result[0];
            }
        }

        // No capability found
        return null;
    }

    private void displayEnergyInfo(Player player, IEnergyStorage energy) {
        int stored = energy.getEnergyStored();
        int max = energy.getMaxEnergyStored();
        // The product is computed as a long so that large buffers cannot overflow. For example,
        // 30,000,000 × 100 is beyond the int range. The division floors, so 749 of 1000 gives 74,
        // and a maximum of 0 gives 0%.
        int percentage = max > 0 ? (int) ((long) stored * 100 / max) : 0;

        ChatFormatting color;
        // The thresholds apply to the floored percentage: 75 and above is green, 50 to 74 yellow,
        // 25 to 49 gold, and below 25 red.
        if (percentage >= 75) {
            color = ChatFormatting.GREEN;
        } else if (percentage >= 50) {
            color = ChatFormatting.YELLOW;
        } else if (percentage >= 25) {
            color = ChatFormatting.GOLD;
        } else {
            color = ChatFormatting.RED;
        }

        // For 750 of 1000 FE, the message reads as the translated label, then ": 750 / 1000 FE",
        // then " (75%)" in gray.
        MutableComponent message = Component.m_237115_("item.odyssey_cnm.multimeter.energy")
                .m_130940_(ChatFormatting.AQUA)
                .m_130946_(": ")
                .m_7220_(Component.m_237113_(stored + " / " + max + " FE").m_130940_(color))
                .m_7220_(Component.m_237113_(" (" + percentage + "%)").m_130940_(ChatFormatting.GRAY));

        // true = display on action bar (bottom of screen, doesn't spam chat)
        player.m_5661_(message, true);
    }

    private ChatFormatting getModeColor(EnergyReceiverBlockEntity.ReceiverMode mode) {
        // This switch must list every ReceiverMode constant. The colours match the ones used for
        // the same modes in the tooltip.
        return switch (mode) {
            case RECEIVE -> ChatFormatting.GREEN;
            case EXTRACT -> ChatFormatting.RED;
            case BOTH -> ChatFormatting.YELLOW;
        };
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                        List<Component> tooltip, TooltipFlag flag) {
        // Holding Shift replaces the two compact lines with the full help, including one bullet
        // for each receiver mode.
        if (Screen.m_96638_()) {
            // Shift held: show detailed help
            tooltip.add(Component.m_237115_("item.odyssey_cnm.multimeter.tooltip.scan")
                    .m_130940_(ChatFormatting.AQUA));
            tooltip.add(Component.m_237115_("item.odyssey_cnm.multimeter.tooltip.mode")
                    .m_130940_(ChatFormatting.YELLOW));
            tooltip.add(Component.m_237119_());
            tooltip.add(Component.m_237115_("item.odyssey_cnm.multimeter.tooltip.modes")
                    .m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237113_("  \u2022 ")
                    .m_130940_(ChatFormatting.DARK_GRAY)
                    .m_7220_(Component.m_237115_("block.odyssey_cnm.energy_receiver.mode.receive")
                            .m_130940_(ChatFormatting.GREEN)));
            tooltip.add(Component.m_237113_("  \u2022 ")
                    .m_130940_(ChatFormatting.DARK_GRAY)
                    .m_7220_(Component.m_237115_("block.odyssey_cnm.energy_receiver.mode.extract")
                            .m_130940_(ChatFormatting.RED)));
            tooltip.add(Component.m_237113_("  \u2022 ")
                    .m_130940_(ChatFormatting.DARK_GRAY)
                    .m_7220_(Component.m_237115_("block.odyssey_cnm.energy_receiver.mode.both")
                            .m_130940_(ChatFormatting.YELLOW)));
        } else {
            tooltip.add(Component.m_237115_("item.odyssey_cnm.multimeter.tooltip.compact")
                    .m_130940_(ChatFormatting.YELLOW));
            tooltip.add(Component.m_237113_("[Shift]")
                    .m_130940_(ChatFormatting.DARK_GRAY)
                    .m_7220_(Component.m_237115_("item.odyssey_cnm.multimeter.tooltip.more_info")
                            .m_130940_(ChatFormatting.DARK_GRAY)));
        }
        // Base-class tooltip lines are added after this item's own lines.
        super.m_7373_(stack, level, tooltip, flag);
    }
}
