/*
 * Water and lava fluid tags, keyed to the minecraft:fluid registry.
 */
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

/** Stand-in for the host's FluidTags: fluid tags. */
public final class FluidTags {
    private static final ResourceKey<Registry<Fluid>> FLUID_REGISTRY =
            ResourceKey.ofRegistry(new ResourceLocation("minecraft", "fluid"));

    public static final TagKey<Fluid> f_13131_ = create("water");
    public static final TagKey<Fluid> f_13132_ = create("lava");

    private FluidTags() {
    }

    private static TagKey<Fluid> create(String name) {
        return TagKey.m_203882_(FLUID_REGISTRY, new ResourceLocation("minecraft", name));
    }
}
