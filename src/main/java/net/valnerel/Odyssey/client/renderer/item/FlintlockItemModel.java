/*
 * Supplies GeckoLib with the flintlock's geometry, texture and animation files, all under the
 * odyssey_cnm namespace. Each getter builds a new ResourceLocation and ignores its animatable
 * argument, so every FlintlockItem resolves to the same three assets.
 */
package net.valnerel.Odyssey.client.renderer.item;

import net.minecraft.resources.ResourceLocation;
import net.valnerel.Odyssey.item.custom.FlintlockItem;

import software.bernie.geckolib.model.GeoModel;

public class FlintlockItemModel extends GeoModel<FlintlockItem> {

    @Override
    public ResourceLocation getModelResource(FlintlockItem animatable) {
        return new ResourceLocation("odyssey_cnm", "geo/flintlock.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(FlintlockItem animatable) {
        return new ResourceLocation("odyssey_cnm", "textures/item/flintlock.png");
    }

    @Override
    public ResourceLocation getAnimationResource(FlintlockItem animatable) {
        return new ResourceLocation("odyssey_cnm", "animations/flintlock.animation.json");
    }
}
