package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.WoodType;

/** Stand-in for the host's ModelLayers: the host's own layer locations. */
public final class ModelLayers {
    public static final ModelLayerLocation f_171284_ = vanilla("cow");

    private ModelLayers() {
    }

    /** The sign layer of a wood type, under the wood type's own namespace. */
    public static ModelLayerLocation m_171291_(WoodType woodType) {
        return woodLayer("sign/", woodType);
    }

    /** The hanging sign layer of a wood type, under the wood type's own namespace. */
    public static ModelLayerLocation m_247439_(WoodType woodType) {
        return woodLayer("hanging_sign/", woodType);
    }

    private static ModelLayerLocation vanilla(String path) {
        return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("minecraft", path), "main");
    }

    private static ModelLayerLocation woodLayer(String prefix, WoodType woodType) {
        String name = woodType.name();
        int colon = name.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : name.substring(0, colon);
        String path = colon < 0 ? name : name.substring(colon + 1);
        return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath(namespace, prefix + path), "main");
    }
}
