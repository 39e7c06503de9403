/*
 * Registers spawn egg items for two mod entities through a deferred register under odyssey_cnm,
 * which register attaches to the event bus.
 */
package net.valnerel.Odyssey.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.valnerel.Odyssey.entity.ModEntities;

public class ModSpawnEggs {
    public static final DeferredRegister<Item> SPAWN_EGGS = DeferredRegister.create(ForgeRegistries.ITEMS, "odyssey_cnm");

    /**
     * Both colour arguments are the same value, 0xffffff, so the egg's two colour layers get one
     * tint.
     */
    public static final RegistryObject<Item> BIG_CAT_SPAWN_EGG = SPAWN_EGGS.register("big_cat_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.BIG_CAT, 0xffffff, 0xffffff, new Item.Properties()));

    public static final RegistryObject<Item> DODO_SPAWN_EGG = SPAWN_EGGS.register("dodo_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.DODO, 0xffffff, 0xffffff, new Item.Properties()));


    public static void register(IEventBus eventBus) {
        SPAWN_EGGS.register(eventBus);
    }
}
