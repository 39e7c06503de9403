/*
 * GeckoLib armour renderer for TungstenArmorItem that only hands GeoArmorRenderer a new
 * TungstenArmorModel to use.
 */
package net.valnerel.Odyssey.client.renderer;

import net.valnerel.Odyssey.client.model.TungstenArmorModel;
import net.valnerel.Odyssey.item.custom.TungstenArmorItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class TungstenArmorRenderer extends GeoArmorRenderer<TungstenArmorItem> {
    public TungstenArmorRenderer() {
        super(new TungstenArmorModel());
    }
}
