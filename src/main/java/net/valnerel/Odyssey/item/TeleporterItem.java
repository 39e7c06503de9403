/*
 * Handles an item that either opens the teleporter menu or records one of two teleport positions,
 * keeping the selection state in a player capability. m_7203_ copies the capability's pos1/pos2
 * selecting flags onto the stack, where m_7373_ reads them for the tooltip, and it opens the menu
 * when nothing is pending. m_6225_ on a block either cancels a pending selection or passes the
 * block to savePosition1 or savePosition2. Those methods write the position and dimension into the
 * capability, clear the flags, and give sound, particle and message feedback. The item only copies
 * or clears selecting flags and never sets one to true.
 */
package net.valnerel.Odyssey.item;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.valnerel.Odyssey.sound.ModSounds;
import net.valnerel.Odyssey.teleporter.TeleporterData;
import net.valnerel.Odyssey.teleporter.TeleporterDataProvider;
import net.valnerel.Odyssey.teleporter.TeleporterMenu;

public class TeleporterItem extends Item {
    public TeleporterItem(Properties pProperties) {
        super(pProperties.m_41487_(1));
    }

    /**
     * Shows the pending selection mode from the stack's flags; if both flags are set, only the
     * pos1 line is added.
     */
    @Override
    public void m_7373_(ItemStack pStack, Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        if (pStack.m_41782_()) {
            if (pStack.m_41783_().m_128471_("IsSelectingPos1")) {
                pTooltipComponents.add(Component.m_237115_("item.odyssey_cnm.teleporter.mode_selecting_pos1"));
            } else if (pStack.m_41783_().m_128471_("IsSelectingPos2")) {
                pTooltipComponents.add(Component.m_237115_("item.odyssey_cnm.teleporter.mode_selecting_pos2"));
            }
        }
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack itemStack = pPlayer.m_21120_(pUsedHand);

        // Server-side branch: the lambda mirrors the capability's selecting state onto the stack
        // so the tooltip can show it. Without the capability, ifPresent does nothing.
        if (!pLevel.f_46443_) {
            pPlayer.getCapability(TeleporterDataProvider.TELEPORTER_DATA).ifPresent(data -> {
                itemStack.m_41784_().m_128379_("IsSelectingPos1", data.isSelectingPos1());
                itemStack.m_41784_().m_128379_("IsSelectingPos2", data.isSelectingPos2());

                // The menu opens only when no selection is pending and m_6047_ is false. The cast
                // to ServerPlayer relies on this branch running on the server.
                if (!data.isSelecting() && !pPlayer.m_6047_()) {
                    openTeleporterGUI((ServerPlayer) pPlayer, itemStack);
                }
            });
        }

        return InteractionResultHolder.m_19092_(itemStack, pLevel.f_46443_);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        Player player = pContext.m_43723_();
        // With no player there is no capability to read, so the click is passed on.
        if (player == null) {
            return InteractionResult.PASS;
        }

        ItemStack itemStack = pContext.m_43722_();
        Level level = pContext.m_43725_();
        BlockPos pos = pContext.m_8083_();

        if (!level.f_46443_) {
            ServerPlayer serverPlayer = (ServerPlayer) player;
            // This is a one-element array because the lambda cannot assign a captured local; it
            // records whether any branch acted.
            boolean[] handled = {false};

            player.getCapability(TeleporterDataProvider.TELEPORTER_DATA).ifPresent(data -> {
                // Order matters: with m_6047_ true, a pending selection is cancelled instead of
                // saved, and pos1 is handled before pos2 if both are pending.
                if (player.m_6047_() && data.isSelecting()) {
                    data.cancelSelection();
                    itemStack.m_41784_().m_128379_("IsSelectingPos1", false);
                    itemStack.m_41784_().m_128379_("IsSelectingPos2", false);
                    serverPlayer.m_5661_(Component.m_237115_("item.odyssey_cnm.teleporter.selection_cancelled"), true);
                    handled[0] = true;
                } else if (data.isSelectingPos1()) {
                    savePosition1(data, pos, level, serverPlayer, itemStack);
                    handled[0] = true;
                } else if (data.isSelectingPos2()) {
                    savePosition2(data, pos, level, serverPlayer, itemStack);
                    handled[0] = true;
                }
            });

            if (handled[0]) {
                return InteractionResult.SUCCESS;
            }
        }

        // The client side, and the server side with nothing pending, both fall through to PASS.
        return InteractionResult.PASS;
    }

    private void openTeleporterGUI(ServerPlayer player, ItemStack stack) {
        NetworkHooks.openScreen(player, new TeleporterMenu.Provider(stack), buffer -> buffer.m_130055_(stack));
    }

    /**
     * Stores the top centre of the clicked block, so block (10, 64, -3) gives (10.5, 65.0, -2.5),
     * plus the dimension id as a string. It then clears the pos1 selecting state and both stack
     * flags, so the tooltip shows no mode.
     */
    private void savePosition1(TeleporterData data, BlockPos pos, Level level, ServerPlayer player, ItemStack itemStack) {
        data.setXPos1(pos.m_123341_() + 0.5D);
        data.setYPos1(pos.m_123342_() + 1.0D);
        data.setZPos1(pos.m_123343_() + 0.5D);
        ResourceKey<Level> dimension = level.m_46472_();
        data.setDimension1(dimension.m_135782_().toString());
        data.setSelectingPos1(false);
        itemStack.m_41784_().m_128379_("IsSelectingPos1", false);
        itemStack.m_41784_().m_128379_("IsSelectingPos2", false);

        level.m_5594_(null, player.m_20183_(), ModSounds.TELEPORTER_SELECT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

        // Particles appear at the exact point stored above, while the sound plays at the player's
        // position from m_20183_.
        spawnNumberParticles((ServerLevel) level, pos.m_123341_() + 0.5D, pos.m_123342_() + 1.0D, pos.m_123343_() + 0.5D);

        // The message shows the integer block coordinates, not the offset values that were stored.
        player.m_5661_(Component.m_237110_("item.odyssey_cnm.teleporter.pos1_selected", pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), true);
    }

    private void savePosition2(TeleporterData data, BlockPos pos, Level level, ServerPlayer player, ItemStack itemStack) {
        data.setXPos2(pos.m_123341_() + 0.5D);
        data.setYPos2(pos.m_123342_() + 1.0D);
        data.setZPos2(pos.m_123343_() + 0.5D);
        ResourceKey<Level> dimension = level.m_46472_();
        data.setDimension2(dimension.m_135782_().toString());
        data.setSelectingPos2(false);
        // Both stack flags are cleared here as well, matching savePosition1.
        itemStack.m_41784_().m_128379_("IsSelectingPos1", false);
        itemStack.m_41784_().m_128379_("IsSelectingPos2", false);

        level.m_5594_(null, player.m_20183_(), ModSounds.TELEPORTER_SELECT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

        spawnNumberParticles((ServerLevel) level, pos.m_123341_() + 0.5D, pos.m_123342_() + 1.0D, pos.m_123343_() + 0.5D);

        player.m_5661_(Component.m_237110_("item.odyssey_cnm.teleporter.pos2_selected", pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), true);
    }

    /**
     * Places 20 points evenly on a circle of radius 0.5 around (x, z) at height y, with one
     * particle call per point. The step is 2π/20, which is 18°, so i = 5 gives angle π/2, dx ≈ 0
     * and dz = 0.5.
     */
    private void spawnNumberParticles(ServerLevel level, double x, double y, double z) {
        int particleCount = 20;
        for (int i = 0; i < particleCount; i++) {
            double angle = 2 * Math.PI * i / particleCount;
            double dx = Math.cos(angle) * 0.5;
            double dz = Math.sin(angle) * 0.5;
            level.m_8767_(ParticleTypes.f_123809_, x + dx, y, z + dz, 1, 0.0, 0.2D, 0.0, 0.05);
        }
    }
}
