/*
 * Tells GeckoLib where to find the geometry, texture and animation files for the Ybrial heart
 * block entity. All three come from the odyssey_cnm namespace, and only the texture depends on the
 * entity's state.
 */
package net.valnerel.Odyssey.block.entity.client;

import net.minecraft.resources.ResourceLocation;
import net.valnerel.Odyssey.block.entity.YbrialHeartBlockEntity;

import software.bernie.geckolib.model.GeoModel;

public class YbrialHeartBlockModel extends GeoModel<YbrialHeartBlockEntity> {

    @Override
    public ResourceLocation getModelResource(YbrialHeartBlockEntity animatable) {
        return new ResourceLocation("odyssey_cnm", "geo/ybrial_heart_block_entity.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(YbrialHeartBlockEntity animatable) {
        // Checked each time the texture is looked up, so switching the activated state changes the
        // texture without any other model change.
        if (animatable.isActivated()) {
            return new ResourceLocation("odyssey_cnm", "textures/block/ybrial_heart_on.png");
        } else {
            return new ResourceLocation("odyssey_cnm", "textures/block/ybrial_heart_off.png");
        }
    }

    @Override
    public ResourceLocation getAnimationResource(YbrialHeartBlockEntity animatable) {
        return new ResourceLocation("odyssey_cnm", "animations/ybrial_heart_block_entity.animation.json");
    }
}
