package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.jetbrains.annotations.Nullable;

/** Stand-in for the host's MenuProvider: names a menu and builds it for a player on the server. */
public interface MenuProvider {
    /** The title shown on the menu's screen. */
    Component m_5446_();

    /** Builds the server-side menu with the given container id. */
    @Nullable
    AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player);
}
