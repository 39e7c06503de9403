/*
 * Gives GeckoLib fixed geometry, texture and animation paths under the odyssey_cnm namespace for
 * TungstenArmorItem; every method ignores its animatable argument, so all instances share the same
 * three files, and each call builds a new ResourceLocation.
 */
package net.valnerel.Odyssey.client.model;

import net.minecraft.resources.ResourceLocation;
import net.valnerel.Odyssey.item.custom.TungstenArmorItem;

import software.bernie.geckolib.model.GeoModel;

public class TungstenArmorModel extends GeoModel<TungstenArmorItem> {

    @Override
    public ResourceLocation getModelResource(TungstenArmorItem animatable) {
        return new ResourceLocation("odyssey_cnm", "geo/tungsten_armor.geo.json");
    }
    @Override
    public ResourceLocation getTextureResource(TungstenArmorItem animatable) {
        return new ResourceLocation("odyssey_cnm", "textures/armor/tungsten_armor.png");
    }

    @Override
    public ResourceLocation getAnimationResource(TungstenArmorItem animatable) {
        return new ResourceLocation("odyssey_cnm", "animations/tungsten_armor.animation.json");
    }
}
