/*
 * GeckoLib block renderer for the Ybrial heart, built on a fresh YbrialHeartBlockModel.
 */
package net.valnerel.Odyssey.block.entity.client;

import net.valnerel.Odyssey.block.entity.YbrialHeartBlockEntity;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class YbrialHeartBlockRenderer extends GeoBlockRenderer<YbrialHeartBlockEntity> {
    public YbrialHeartBlockRenderer() {
        super(new YbrialHeartBlockModel());
    }
}
