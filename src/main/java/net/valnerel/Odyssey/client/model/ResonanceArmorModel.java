/*
 * Gives GeckoLib fixed geometry, texture and animation paths under the odyssey_cnm namespace for
 * ResonanceArmorItem; every method ignores its animatable argument, so all instances share the
 * same three files, and each call builds a new ResourceLocation.
 */
package net.valnerel.Odyssey.client.model;

import net.minecraft.resources.ResourceLocation;
import net.valnerel.Odyssey.item.custom.ResonanceArmorItem;

import software.bernie.geckolib.model.GeoModel;

public class ResonanceArmorModel extends GeoModel<ResonanceArmorItem> {

    @Override
    public ResourceLocation getModelResource(ResonanceArmorItem animatable) {
        return new ResourceLocation("odyssey_cnm", "geo/resonance_armor.geo.json");
    }
    @Override
    public ResourceLocation getTextureResource(ResonanceArmorItem animatable) {
        return new ResourceLocation("odyssey_cnm", "textures/armor/resonance_armor.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ResonanceArmorItem animatable) {
        return new ResourceLocation("odyssey_cnm", "animations/resonance_armor.animation.json");
    }
}
