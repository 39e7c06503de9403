/*
 * Renders the resonance creeper through GeckoLib with a fixed model, and picks between two
 * textures each frame from the entity's exploding and flash flags; the GeckoLib texture lookup
 * forwards to the entity-typed texture method so both paths return the same texture.
 */
package net.valnerel.Odyssey.entity.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.valnerel.Odyssey.entity.custom.ResonanceCreeperEntity;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ResonanceCreeperRenderer extends GeoEntityRenderer<ResonanceCreeperEntity> {

    public ResonanceCreeperRenderer(EntityRendererProvider.Context context) {
        super(context, new ResonanceCreeperModel());
        this.f_114477_ = 0.8F;
    }

    @Override
    public ResourceLocation m_5478_(ResonanceCreeperEntity entity) {
        // Both flags must be true, so while the creeper is exploding but isFlash() is false, the
        // normal texture is shown.
        if (entity.isExploding() && entity.isFlash()) {
            return new ResourceLocation("odyssey_cnm", "textures/entity/resonance_creeper_exploding.png");
        }
        return new ResourceLocation("odyssey_cnm", "textures/entity/resonance_creeper.png");
    }

    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // The cast assumes every animatable passed here is a ResonanceCreeperEntity; any other
        // type throws ClassCastException.
        return m_5478_((ResonanceCreeperEntity) animatable);
    }
}
