/*
 * GeckoLib block renderer for YbrialHeartBlockEntity that only hands GeoBlockRenderer a new
 * YbrialHeartBlockModel to use.
 */
package net.valnerel.Odyssey.client.renderer;

import net.valnerel.Odyssey.block.entity.YbrialHeartBlockEntity;
import net.valnerel.Odyssey.block.entity.client.YbrialHeartBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class YbrialHeartBlockRenderer extends GeoBlockRenderer<YbrialHeartBlockEntity> {

    public YbrialHeartBlockRenderer() {
        super(new YbrialHeartBlockModel());
    }
}
