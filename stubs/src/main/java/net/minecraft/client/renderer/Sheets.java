package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for the host's Sheets: the texture atlas of signs. */
public final class Sheets {
    public static final ResourceLocation f_110739_ =
            ResourceLocation.fromNamespaceAndPath("minecraft", "textures/atlas/signs.png");

    private Sheets() {
    }
}
