/*
 * Declares the mod's three status effects in a Forge DeferredRegister under the "odyssey_cnm"
 * namespace; register(eventBus) must be called on the mod event bus before any RegistryObject here
 * is read with get().
 */
package net.valnerel.Odyssey.effect;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(Registries.f_256929_, "odyssey_cnm");

    public static final RegistryObject<MobEffect> STUFFED = MOB_EFFECTS.register("stuffed", StuffedEffect::new);
    /**
     * MiracleEffect calls MIRACLE.get() to look up its own instance on the holder.
     */
    public static final RegistryObject<MobEffect> MIRACLE = MOB_EFFECTS.register("miracle", () -> new MiracleEffect());
    public static final RegistryObject<MobEffect> CURSED = MOB_EFFECTS.register("cursed", () -> new CursedEffect());

    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
