package net.minecraftforge.fml.loading;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.network.NetworkHooks;

/**
 * Stand-in for one single-player game: the integrated server with its overworld and nether, the
 * server player in the overworld, and the client with its level, local player (the same id as the
 * server player) and screen. Menus a server player opens reach the client as the host sends them:
 * the client builds its own menu from the extra data and opens the screen registered for the
 * menu's type. Block changes of the dimension the client shows reach the client's level with their
 * block entity's update packet; the server's entities reach it through the player's connection.
 */
public final class StandInGame {
    public final MinecraftServer server;
    public final ServerLevel level;
    public final Minecraft client;
    /** The server player; a respawn replaces it, so read it again after one. */
    public ServerPlayer player;

    StandInGame(List<DatapackBuiltinEntriesProvider> dataProviders) {
        this.server = new MinecraftServer();
        dataProviders.forEach(p -> p.builder().buildInto(server.registryAccess()));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        VillagerTrades.loadTrades();
        this.level = server.m_129880_(Level.f_46428_);
        this.player = new ServerPlayer(server, level, "Player");
        player.m_6034_(0.5, 64, 0.5);
        level.m_7967_(player);

        this.client = Minecraft.m_91087_();
        player.connection = new ClientPacketListener(client);
        player.connection.enterLevel(Level.f_46428_, server.registryAccess(), new BlockPos(0, 64, 0), 0.0F, "Player",
                player.m_19879_());
        client.m_91152_(null);
        for (ServerLevel serverLevel : server.levels()) {
            serverLevel.setClientWatching(pos -> {
                ClientLevel shown = client.f_91073_;
                if (shown.m_46472_() != serverLevel.m_46472_()) {
                    return;
                }
                shown.m_7731_(pos, serverLevel.m_8055_(pos), 0);
                BlockEntity serverEntity = serverLevel.m_7702_(pos);
                BlockEntity clientEntity = shown.m_7702_(pos);
                if (serverEntity != null && clientEntity != null
                        && serverEntity.m_58483_() instanceof ClientboundBlockEntityDataPacket packet) {
                    clientEntity.onDataPacket(null, packet);
                }
            });
        }
        NetworkHooks.setScreenOpener((serverPlayer, id, serverMenu, title, extraData) -> {
            serverPlayer.containerMenu = serverMenu;
            AbstractContainerMenu clientMenu = serverMenu.getType().create(id, client.f_91074_.m_150109_(), extraData);
            MenuScreens.open(serverMenu.getType(), clientMenu, title);
        });
    }

    /**
     * The player respawns (after death, or back from the end when {@code wasDeath} is false): the
     * new server player takes this game's and the client link's place.
     */
    public ServerPlayer respawn(boolean wasDeath) {
        player = player.respawn(wasDeath);
        return player;
    }

    /** Runs the given number of game ticks: the server, then the client, then the open menu's data. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            client.tick();
            if (player.containerMenu != null && client.screen() instanceof AbstractContainerScreen<?> screen) {
                player.containerMenu.sendDataTo(screen.getMenu());
            }
        }
    }
}
