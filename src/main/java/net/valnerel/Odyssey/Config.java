package net.valnerel.Odyssey;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The common config the mod constructor registers. It defines no options: the game options live
 * in OdysseyConfig, which has its own file.
 */
public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
