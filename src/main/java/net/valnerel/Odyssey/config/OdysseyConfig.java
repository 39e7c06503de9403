/*
 * Holds two boolean settings, terror mode and story mode, in a Forge common config spec built once
 * in the static initializer under an "odyssey" section, both defaulting to false. register() hands
 * that spec to Forge as the common config file. Other code reads and changes the flags through the
 * static getters and setters. While Forge throws IllegalStateException because the file is not
 * loaded yet, reads return false and writes do nothing, so callers can use them at any time.
 */
package net.valnerel.Odyssey.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class OdysseyConfig {
    private static final ForgeConfigSpec.Builder COMMON_BUILDER = new ForgeConfigSpec.Builder();

    public static ForgeConfigSpec COMMON_CONFIG;
    public static ForgeConfigSpec.BooleanValue TERROR_MODE;
    public static ForgeConfigSpec.BooleanValue STORY_MODE;

    static {
        COMMON_BUILDER.comment("Odyssey CNM - Game Configuration").push("odyssey");

        TERROR_MODE = COMMON_BUILDER
                .comment("Enable Terror Mode - Adds horror elements to the game")
                .define("terrorMode", false);

        STORY_MODE = COMMON_BUILDER
                .comment("Enable Story Mode - Activates story progression and events")
                .define("storyMode", false);

        COMMON_BUILDER.pop();
        // build() must come after pop() so both values sit inside the odyssey section; the built
        // spec is the one that register() passes to Forge and that the setters save.
        COMMON_CONFIG = COMMON_BUILDER.build();
    }

    public static void register() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, COMMON_CONFIG, "odyssey-config.toml");
    }

    public static boolean isTerrorModeEnabled() {
        try {
            return TERROR_MODE != null && TERROR_MODE.get();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public static void setTerrorMode(boolean enabled) {
        try {
            if (TERROR_MODE != null) {
                TERROR_MODE.set(enabled);
                // Writes the changed value to the config file right away instead of waiting for
                // Forge to save it.
                COMMON_CONFIG.save();
            }
        } catch (IllegalStateException e) {
            // Config not loaded yet, ignore
        }
    }

    public static boolean isStoryModeEnabled() {
        try {
            return STORY_MODE != null && STORY_MODE.get();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public static void setStoryMode(boolean enabled) {
        try {
            if (STORY_MODE != null) {
                STORY_MODE.set(enabled);
                COMMON_CONFIG.save();
            }
        } catch (IllegalStateException e) {
            // Config not loaded yet, ignore
        }
    }
}
