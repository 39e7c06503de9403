/*
 * Draws AngelEntity through GeckoLib, taking its assets from an AngelModel.
 */
package net.valnerel.Odyssey.entity.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.valnerel.Odyssey.entity.custom.AngelEntity;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AngelRenderer extends GeoEntityRenderer<AngelEntity> {
    public AngelRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new AngelModel());


        // Sets the inherited f_114477_ to 0.4f once super has run.
        this.f_114477_ = 0.4f;
    }
}
