package net.valnerel.Odyssey.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.valnerel.Odyssey.entity.custom.DodoEntity;

import software.bernie.geckolib.model.GeoModel;

/**
 * Model, texture and animation all switch on the same m_6162_ check, so the baby geo, texture and
 * animation files are always picked together. They have to be made for each other, as do the adult
 * files.
 */
public class DodoModel extends GeoModel<DodoEntity> {

    @Override
    public ResourceLocation getModelResource(DodoEntity animatable) {
        // Wybierz model w zależności od tego czy jest dzieckiem
        return ResourceLocation.fromNamespaceAndPath("odyssey_cnm",
                animatable.m_6162_() ? "geo/dodo_baby.geo.json" : "geo/dodo.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DodoEntity animatable) {
        // Wybierz teksturę w zależności od tego czy jest dzieckiem
        if (animatable.m_6162_()) {
            return ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/dodo_baby.png");
        }
        return ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "textures/entity/dodo.png");
    }

    @Override
    public ResourceLocation getAnimationResource(DodoEntity animatable) {
        // Wybierz animację w zależności od tego czy jest dzieckiem
        if (animatable.m_6162_()) {
            return ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "animations/dodo_baby.animation.json");
        }
        return ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "animations/dodo.animation.json");
    }
}
