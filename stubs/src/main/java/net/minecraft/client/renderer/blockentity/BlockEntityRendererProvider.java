package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.level.block.entity.BlockEntity;

/** Stand-in for the host's BlockEntityRendererProvider: makes a block entity renderer. */
@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {

    BlockEntityRenderer<T> create(Context context);

    /** Stand-in for the host's BlockEntityRendererProvider.Context: layers and the font. */
    class Context {
        /**
         * Holds only the model set and font; the real Context also carries the render dispatchers
         * and the item renderer.
         */
        private final EntityModelSet modelSet;
        private final Font font;

        public Context(EntityModelSet modelSet, Font font) {
            this.modelSet = modelSet;
            this.font = font;
        }

        public ModelPart m_173582_(ModelLayerLocation layer) {
            return modelSet.bakeLayer(layer);
        }

        public Font m_173586_() {
            return font;
        }
    }
}
