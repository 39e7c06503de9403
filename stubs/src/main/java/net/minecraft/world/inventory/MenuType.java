package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;

import org.jetbrains.annotations.Nullable;

/** Stand-in for the host's MenuType: a registered menu kind that builds the client menu from the opening data. */
public class MenuType<T extends AbstractContainerMenu> {
    private final IContainerFactory<T> factory;

    /** Made by IForgeMenuType.create (Forge helper). */
    public MenuType(IContainerFactory<T> factory) {
        this.factory = factory;
    }

    /**
     * Builds a menu of this type; extraData is the buffer the server wrote when opening it, or null
     * when there is none.
     */
    public T create(int containerId, Inventory inventory, @Nullable FriendlyByteBuf extraData) {
        return factory.create(containerId, inventory, extraData);
    }
}
