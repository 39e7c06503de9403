package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

/**
 * Stand-in for the host's FMLJavaModLoadingContext: handed to the mod's constructor, it gives the
 * mod's own event bus and registers configs with the loading context.
 */
public class FMLJavaModLoadingContext {
    private final IEventBus modEventBus;
    private final ModLoadingContext context;

    public FMLJavaModLoadingContext(IEventBus modEventBus, ModLoadingContext context) {
        this.modEventBus = modEventBus;
        this.context = context;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        context.registerConfig(type, spec);
    }
}
