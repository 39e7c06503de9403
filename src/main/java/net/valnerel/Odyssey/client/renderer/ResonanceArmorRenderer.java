/*
 * Binds GeckoLib's armor renderer to a new ResonanceArmorModel, so resonance armor is drawn from
 * that model's geometry, texture and animation files.
 */
package net.valnerel.Odyssey.client.renderer;

import net.valnerel.Odyssey.client.model.ResonanceArmorModel;
import net.valnerel.Odyssey.item.custom.ResonanceArmorItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class ResonanceArmorRenderer extends GeoArmorRenderer<ResonanceArmorItem> {
    public ResonanceArmorRenderer() {
        super(new ResonanceArmorModel());
    }
}
