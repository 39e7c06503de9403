/*
 * Declares the mod's custom painting variants in a Forge deferred register under the odyssey_cnm
 * namespace. register attaches that register to the event bus. Each variant is a width and height
 * pair held behind a RegistryObject. The PaintingVariant objects are built from their suppliers
 * when the register runs, not when this class loads.
 */
package net.valnerel.Odyssey.entity.painting;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModPaintings {
    /**
     * All sixteen entries go into this one register, so their names must be unique only here, and
     * they end up as odyssey_cnm ids such as odyssey_cnm:puro.
     */
    public static final DeferredRegister<PaintingVariant> PAINTINGS =
            DeferredRegister.create(Registries.f_256836_, "odyssey_cnm");

    /**
     * Sizes below are all multiples of 16, namely 32, 48, 64 or 96. Width and height may differ,
     * as in (48, 64) for walter or (96, 64) for remember.
     */
    public static final RegistryObject<PaintingVariant> PURO = PAINTINGS.register("puro",
            () -> new PaintingVariant(64, 64));

    public static final RegistryObject<PaintingVariant> CEJEKA_PAINTING = PAINTINGS.register("cejeka_painting",
            () -> new PaintingVariant(32, 32));

    public static final RegistryObject<PaintingVariant> WALTER = PAINTINGS.register("walter",
            () -> new PaintingVariant(48, 64));

    public static final RegistryObject<PaintingVariant> FEM_KISSER = PAINTINGS.register("fem_kisser",
            () -> new PaintingVariant(32, 32));

    public static final RegistryObject<PaintingVariant> FEM_KISSER_BROWN = PAINTINGS.register("fem_kisser_brown",
            () -> new PaintingVariant(32, 32));

    public static final RegistryObject<PaintingVariant> FARFA = PAINTINGS.register("farfa",
            () -> new PaintingVariant(48, 48));

    public static final RegistryObject<PaintingVariant> WILLY = PAINTINGS.register("willy",
            () -> new PaintingVariant(64, 48));

    public static final RegistryObject<PaintingVariant> MISSA = PAINTINGS.register("missa",
            () -> new PaintingVariant(64, 64));

    public static final RegistryObject<PaintingVariant> DECEPTION = PAINTINGS.register("deception",
            () -> new PaintingVariant(64, 48));
    public static final RegistryObject<PaintingVariant> REMEMBER = PAINTINGS.register("remember",
            () -> new PaintingVariant(96, 64));

    public static final RegistryObject<PaintingVariant> DOCBIRD = PAINTINGS.register("docbird",
            () -> new PaintingVariant(64, 64));

    public static final RegistryObject<PaintingVariant> BUGHEART = PAINTINGS.register("bugheart",
            () -> new PaintingVariant(48, 48));

    public static final RegistryObject<PaintingVariant> KOISHI = PAINTINGS.register("koishi",
            () -> new PaintingVariant(64, 64));

    public static final RegistryObject<PaintingVariant> NIKO = PAINTINGS.register("niko",
            () -> new PaintingVariant(64, 48));

    public static final RegistryObject<PaintingVariant> JINX = PAINTINGS.register("jinx",
            () -> new PaintingVariant(48, 64));

    public static final RegistryObject<PaintingVariant> CROWDRIP = PAINTINGS.register("crowdrip",
            () -> new PaintingVariant(64, 64));

    /**
     * Must be called with the bus before registration happens. Otherwise none of the variants are
     * added and the RegistryObject fields above never resolve.
     */
    public static void register(IEventBus eventBus) {
        PAINTINGS.register(eventBus);
    }
}
