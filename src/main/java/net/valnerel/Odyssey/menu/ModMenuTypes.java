/*
 * Declares the mod's menu types in a deferred registry under the odyssey_cnm namespace. Each entry
 * is a supplier, so a MenuType is built only when the registry fires. register must be called with
 * an event bus before any RegistryObject.get(); TeleporterMenu calls get() in a static field, so
 * that menu class must not load earlier.
 */
package net.valnerel.Odyssey.menu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.valnerel.Odyssey.screen.GeneratorMenu;
import net.valnerel.Odyssey.teleporter.TeleporterMenu;
import net.valnerel.Odyssey.teleporter.plus.TeleporterPlusMenu;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS = 
        DeferredRegister.create(ForgeRegistries.MENU_TYPES, "odyssey_cnm");

    /**
     * IForgeMenuType.create takes a factory of (id, inventory, buffer), so this picks
     * TeleporterMenu's FriendlyByteBuf constructor, which reads the teleporter stack from the
     * buffer.
     */
    public static final RegistryObject<MenuType<TeleporterMenu>> TELEPORTER_MENU = 
        MENUS.register("teleporter_menu",
            () -> IForgeMenuType.create(TeleporterMenu::new));

    /**
     * Same factory shape, written as an explicit lambda; TeleporterPlusMenu must accept (windowId,
     * inventory, buffer).
     */
    public static final RegistryObject<MenuType<TeleporterPlusMenu>> TELEPORTER_PLUS_MENU = 
        MENUS.register("teleporter_plus_menu",
            () -> IForgeMenuType.create((windowId, inv, data) -> 
                new TeleporterPlusMenu(windowId, inv, data)));

    public static final RegistryObject<MenuType<GeneratorMenu>> GENERATOR_MENU = 
        MENUS.register("generator_menu",
            () -> IForgeMenuType.create(GeneratorMenu::new));

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
