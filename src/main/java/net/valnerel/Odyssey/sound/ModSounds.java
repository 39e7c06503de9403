/*
 * Registers the mod's sound events in a deferred registry under odyssey_cnm, all through one
 * helper, so each registry name and sound id always match. The static fields are initialised in
 * declaration order, after SOUND_EVENTS, which they need. register attaches the registry to an
 * event bus.
 */
package net.valnerel.Odyssey.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "odyssey_cnm");

    public static final RegistryObject<SoundEvent> TELEPORTER_SELECT = registerSoundEvent("teleporter_select");
    public static final RegistryObject<SoundEvent> TELEPORTER_TP = registerSoundEvent("teleporter_tp");
    public static final RegistryObject<SoundEvent> SELECT_MODE = registerSoundEvent("select_mode");
    public static final RegistryObject<SoundEvent> DESELECT_MODE = registerSoundEvent("deselect_mode");
    public static final RegistryObject<SoundEvent> HEART_CATALIST = registerSoundEvent("heart_catalist");
    public static final RegistryObject<SoundEvent> TIME_OUT = registerSoundEvent("time_out");

    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        // The id is built at once, but the SoundEvent is created inside the supplier only when the
        // registry fires; for example "time_out" gives odyssey_cnm:time_out for both the registry
        // entry and the event.
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("odyssey_cnm", name);
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(id));
    }

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
