/*
 * Keeps up to three teleport positions and two selection-mode flags in the item stack's tag. A use
 * in the air opens the TeleporterPlusMenu unless a selection flag is set or the player is
 * crouching. Other code turns on a flag through setSelectingPos1 or setSelectingPos2. The next use
 * on a block then writes that block's centred top coordinates and its dimension id into slot 1 or
 * 2, clears the flag, and plays a sound and a particle ring. Crouch-using a block while selecting
 * clears both flags instead, and the static getters let other code read the stored slots.
 */
package net.valnerel.Odyssey.item;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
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
import net.valnerel.Odyssey.teleporter.plus.TeleporterPlusMenu;

public class TeleporterPlusItem extends Item {

    // ✅ Indicadores de modo selección
    private static final String SELECTING_POS1 = "SelectingPos1";
    /**
     * These are the two mode flags; isSelecting treats either one as active, a successful save
     * clears only its own flag, and cancelSelection clears both.
     */
    private static final String SELECTING_POS2 = "SelectingPos2";

    // ✅ Posiciones guardadas CON dimensión
    private static final String X_POS1 = "xPos1";
    private static final String Y_POS1 = "yPos1";
    private static final String Z_POS1 = "zPos1";
    /**
     * The dimension is stored as the string form of the level key's location, so getDimension1
     * returns plain text that the caller has to resolve into a level.
     */
    private static final String DIM_POS1 = "dimension1";

    private static final String X_POS2 = "xPos2";
    private static final String Y_POS2 = "yPos2";
    private static final String Z_POS2 = "zPos2";
    private static final String DIM_POS2 = "dimension2";

    // Tercera posición (sin dimensión)
    private static final String X_POS3 = "xPos3";
    private static final String Y_POS3 = "yPos3";
    private static final String Z_POS3 = "zPos3";

    public TeleporterPlusItem(Properties properties) {
        super(properties.m_41487_(1));
    }

    // ✅ Mostrar tooltip con información
    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        // Only one mode line is shown: if both flags are set, the pos1 message wins because it is
        // checked first.
        CompoundTag tag = stack.m_41784_();

        if (tag.m_128471_(SELECTING_POS1)) {
            tooltipComponents.add(Component.m_237115_("item.odyssey_cnm.teleporter_plus.mode_selecting_pos1"));
        } else if (tag.m_128471_(SELECTING_POS2)) {
            tooltipComponents.add(Component.m_237115_("item.odyssey_cnm.teleporter_plus.mode_selecting_pos2"));
        }

        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
    }

    // ✅ Click derecho normal → abrir GUI
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        // All state changes happen in this branch, which is the one that casts the player to
        // ServerPlayer.
        if (!level.f_46443_) {
            CompoundTag tag = itemStack.m_41784_();

            // Si NO está en modo selección y NO está agachado, abrir GUI
            if (!isSelecting(tag) && !player.m_6047_()) {
                openTeleporterPlusGUI((ServerPlayer) player, itemStack);
            }
        }

        // The same stack is always returned; only the level's side flag passed as the second
        // argument changes the result.
        return InteractionResultHolder.m_19092_(itemStack, level.f_46443_);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Player player = context.m_43723_();
        // Without a player the click passes and no flag or position changes.
        if (player == null) return InteractionResult.PASS;

        ItemStack itemStack = context.m_43722_();
        Level level = context.m_43725_();
        BlockPos blockPos = context.m_8083_();

        if (!level.f_46443_) {
            ServerPlayer serverPlayer = (ServerPlayer) player;
            CompoundTag tag = itemStack.m_41784_();

            // Si está agachado y en modo selección → cancelar
            if (player.m_6047_() && isSelecting(tag)) {
                cancelSelection(tag);
                serverPlayer.m_5661_(
                        Component.m_237115_("item.odyssey_cnm.teleporter_plus.selection_cancelled"),
                        true
                );
                return InteractionResult.SUCCESS;
            }

            // If both flags are set, slot 1 is saved first and the pos2 flag stays on, so the
            // following block click fills slot 2.
            if (tag.m_128471_(SELECTING_POS1)) {
                savePosition1(tag, blockPos, level, serverPlayer);
                return InteractionResult.SUCCESS;
            } else if (tag.m_128471_(SELECTING_POS2)) {
                savePosition2(tag, blockPos, level, serverPlayer);
                return InteractionResult.SUCCESS;
            }
        }

        // Clicks on the client side always end here, as do server clicks with no flag set, so
        // normal block interaction continues.
        return InteractionResult.PASS;
    }

    // ✅ Abrir GUI del Teleporter Plus
    private void openTeleporterPlusGUI(ServerPlayer player, ItemStack stack) {
        // The stack is handed to the menu provider and is also written into the extra open-screen
        // buffer, so the receiving side gets the same stack data.
        NetworkHooks.openScreen(player, new TeleporterPlusMenu.Provider(stack), buf -> {
            buf.m_130055_(stack);
        });
    }

    private void savePosition1(CompoundTag tag, BlockPos pos, Level level, ServerPlayer player) {
        // The stored point is the centre of the clicked block's top face. For example, a block at
        // (10, 64, -3) is saved as (10.5, 65.0, -2.5).
        tag.m_128347_(X_POS1, pos.m_123341_() + 0.5);
        tag.m_128347_(Y_POS1, pos.m_123342_() + 1.0);
        tag.m_128347_(Z_POS1, pos.m_123343_() + 0.5);
        ResourceKey<Level> dimension = level.m_46472_();
        tag.m_128359_(DIM_POS1, dimension.m_135782_().toString());
        // Clearing the flag here makes each selection a single use: a second block click will not
        // overwrite the slot until the flag is set again.
        tag.m_128379_(SELECTING_POS1, false);

        level.m_5594_(null, player.m_20183_(), ModSounds.TELEPORTER_SELECT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
        // The ServerLevel cast is valid only because the caller runs inside the server branch of
        // the block-use method.
        spawnSelectionParticles((ServerLevel) level, pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5);

        // The chat message shows the integer block coordinates, not the offset doubles that were
        // stored.
        player.m_5661_(
                Component.m_237110_("item.odyssey_cnm.teleporter_plus.pos1_selected", pos.m_123341_(), pos.m_123342_(), pos.m_123343_()),
                true
        );
    }

    /**
     * Mirrors savePosition1 with the slot-2 keys and flag, so a change to the offsets or the
     * feedback in one should be repeated in the other.
     */
    private void savePosition2(CompoundTag tag, BlockPos pos, Level level, ServerPlayer player) {
        tag.m_128347_(X_POS2, pos.m_123341_() + 0.5);
        tag.m_128347_(Y_POS2, pos.m_123342_() + 1.0);
        tag.m_128347_(Z_POS2, pos.m_123343_() + 0.5);
        ResourceKey<Level> dimension = level.m_46472_();
        tag.m_128359_(DIM_POS2, dimension.m_135782_().toString());
        tag.m_128379_(SELECTING_POS2, false);

        level.m_5594_(null, player.m_20183_(), ModSounds.TELEPORTER_SELECT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
        spawnSelectionParticles((ServerLevel) level, pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5);

        player.m_5661_(
                Component.m_237110_("item.odyssey_cnm.teleporter_plus.pos2_selected", pos.m_123341_(), pos.m_123342_(), pos.m_123343_()),
                true
        );
    }

    // ✅ Partículas de selección en círculo
    private void spawnSelectionParticles(ServerLevel level, double x, double y, double z) {
        // Places 20 points evenly on a circle of radius 0.5 around the saved point, one step every
        // 2π/20 (18°). For example, i = 5 gives angle π/2 and an offset of (0, 0.5).
        for (int i = 0; i < 20; i++) {
            double angle = 2 * Math.PI * i / 20;
            double offsetX = Math.cos(angle) * 0.5;
            double offsetZ = Math.sin(angle) * 0.5;
            // Sends one particle per point, with a small vertical spread of 0.2 and a speed of
            // 0.05.
            level.m_8767_(ParticleTypes.f_123809_, x + offsetX, y, z + offsetZ, 1, 0, 0.2, 0, 0.05);
        }
    }

    private boolean isSelecting(CompoundTag tag) {
        return tag.m_128471_(SELECTING_POS1) || tag.m_128471_(SELECTING_POS2);
    }

    private void cancelSelection(CompoundTag tag) {
        tag.m_128379_(SELECTING_POS1, false);
        tag.m_128379_(SELECTING_POS2, false);
    }

    // ✅ Métodos de utilidad
    public static void setSelectingPos1(ItemStack stack, boolean selecting) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128379_(SELECTING_POS1, selecting);
    }

    public static void setSelectingPos2(ItemStack stack, boolean selecting) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128379_(SELECTING_POS2, selecting);
    }

    /**
     * All four keys must be present. Callers should check this before using the getters, because
     * the getters read keys without testing whether they exist.
     */
    public static boolean hasPos1(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        return tag.m_128441_(X_POS1) && tag.m_128441_(Y_POS1) && tag.m_128441_(Z_POS1) && tag.m_128441_(DIM_POS1);
    }

    public static boolean hasPos2(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        return tag.m_128441_(X_POS2) && tag.m_128441_(Y_POS2) && tag.m_128441_(Z_POS2) && tag.m_128441_(DIM_POS2);
    }

    public static double getXPos1(ItemStack stack) {
        return stack.m_41784_().m_128459_(X_POS1);
    }

    public static double getYPos1(ItemStack stack) {
        return stack.m_41784_().m_128459_(Y_POS1);
    }

    public static double getZPos1(ItemStack stack) {
        return stack.m_41784_().m_128459_(Z_POS1);
    }

    public static String getDimension1(ItemStack stack) {
        return stack.m_41784_().m_128461_(DIM_POS1);
    }

    public static double getXPos2(ItemStack stack) {
        return stack.m_41784_().m_128459_(X_POS2);
    }

    public static double getYPos2(ItemStack stack) {
        return stack.m_41784_().m_128459_(Y_POS2);
    }

    public static double getZPos2(ItemStack stack) {
        return stack.m_41784_().m_128459_(Z_POS2);
    }

    public static String getDimension2(ItemStack stack) {
        return stack.m_41784_().m_128461_(DIM_POS2);
    }

    // Métodos para la tercera posición
    public static double getXPos3(ItemStack stack) {
        return stack.m_41784_().m_128459_(X_POS3);
    }

    public static double getYPos3(ItemStack stack) {
        return stack.m_41784_().m_128459_(Y_POS3);
    }

    public static double getZPos3(ItemStack stack) {
        return stack.m_41784_().m_128459_(Z_POS3);
    }

    /**
     * Writes the given doubles as they are, with no centring offset and no dimension, unlike the
     * saved slots 1 and 2.
     */
    public static void setPos3(ItemStack stack, double x, double y, double z) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128347_(X_POS3, x);
        tag.m_128347_(Y_POS3, y);
        tag.m_128347_(Z_POS3, z);
    }
}
