package net.minecraftforge.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Stand-in for the host's NetworkHooks: opens a menu for a player. The server builds its menu from
 * the provider; the extra data is written to bytes, and the host's client side builds its own menu
 * from those bytes and opens the screen registered for the menu's type.
 */
public class NetworkHooks {
    private static ScreenOpener screenOpener;
    private static int containerCounter;

    /** The host's client side of {@link #openScreen}; set by the launcher. */
    public interface ScreenOpener {
        void open(ServerPlayer player, int containerId, AbstractContainerMenu serverMenu, Component title, FriendlyByteBuf extraData);
    }

    public static void setScreenOpener(ScreenOpener opener) {
        screenOpener = opener;
    }

    /**
     * Opens the provider's menu with the block position as extra data.
     */
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
        openScreen(player, containerSupplier, buf -> buf.m_130064_(pos));
    }

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        containerCounter = containerCounter % 100 + 1;
        int containerId = containerCounter;
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(extraData);
        AbstractContainerMenu menu = containerSupplier.m_7208_(containerId, player.m_150109_(), player);
        if (menu == null) {
            return;
        }
        byte[] bytes = new byte[extraData.unwrap().readableBytes()];
        extraData.unwrap().readBytes(bytes);
        if (screenOpener != null) {
            screenOpener.open(player, containerId, menu, containerSupplier.m_5446_(), new FriendlyByteBuf(Unpooled.wrappedBuffer(bytes)));
        }
    }
}
