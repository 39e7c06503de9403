/*
 * Tells GeckoLib where the resonance creeper's geometry, texture and animation files live in the
 * odyssey_cnm namespace. Only the texture depends on the entity's state.
 */
package net.valnerel.Odyssey.entity.renderer;

import net.minecraft.resources.ResourceLocation;
import net.valnerel.Odyssey.entity.custom.ResonanceCreeperEntity;

import software.bernie.geckolib.model.GeoModel;

public class ResonanceCreeperModel extends GeoModel<ResonanceCreeperEntity> {

    @Override
    public ResourceLocation getModelResource(ResonanceCreeperEntity entity) {
        return new ResourceLocation("odyssey_cnm", "geo/resonance_creeper.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ResonanceCreeperEntity entity) {
        // Both flags are required. An exploding creeper with isFlash false, or a flashing one that
        // is not exploding, keeps the normal texture.
        if (entity.isExploding() && entity.isFlash()) {
            // White flash effect during explosion
            return new ResourceLocation("odyssey_cnm", "textures/entity/resonance_creeper_exploding.png");
        }
        // Normal texture
        return new ResourceLocation("odyssey_cnm", "textures/entity/resonance_creeper.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ResonanceCreeperEntity entity) {
        return new ResourceLocation("odyssey_cnm", "animations/resonance_creeper.animation.json");
    }
}
