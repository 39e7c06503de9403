/*
 * Supplies AngelEntity's GeckoLib geometry, texture and animation files under the odyssey_cnm
 * namespace; no method reads its entity argument, so every angel shares these assets.
 */
package net.valnerel.Odyssey.entity.client;

import net.minecraft.resources.ResourceLocation;
import net.valnerel.Odyssey.entity.custom.AngelEntity;

import software.bernie.geckolib.model.GeoModel;

public class AngelModel extends GeoModel<AngelEntity> {
    @Override
    public ResourceLocation getModelResource(AngelEntity object) {
        return new ResourceLocation("odyssey_cnm", "geo/angel.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AngelEntity object) {
        return new ResourceLocation("odyssey_cnm", "textures/entity/angel.png");
    }

    @Override
    public ResourceLocation getAnimationResource(AngelEntity animatable) {
        // The idle and curse animations requested by AngelEntity's controllers are looked up in
        // this file.
        return new ResourceLocation("odyssey_cnm", "animations/angel.animation.json");
    }
}
