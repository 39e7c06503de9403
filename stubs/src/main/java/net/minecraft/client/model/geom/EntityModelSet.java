package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.CowModel;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.blockentity.HangingSignRenderer;
import net.minecraft.client.renderer.blockentity.SignRenderer;
import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * Stand-in for the host's EntityModelSet: the layer definitions by location (the host's own and
 * those registered through EntityRenderersEvent.RegisterLayerDefinitions), baked into fresh part
 * trees on request.
 */
public class EntityModelSet {
    private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new HashMap<>();

    static {
        LAYERS.put(ModelLayers.f_171284_, CowModel::createBodyLayer);
        LAYERS.put(ModelLayers.m_171291_(WoodType.f_61830_), SignRenderer::createSignLayer);
        LAYERS.put(ModelLayers.m_247439_(WoodType.f_61830_), HangingSignRenderer::createHangingSignLayer);
    }

    /** Adds or replaces the definition of a layer. */
    public static void register(ModelLayerLocation location, Supplier<LayerDefinition> definition) {
        LAYERS.put(location, definition);
    }

    /**
     * Bakes the layer into a new part tree; a layer without a definition throws, as the host does
     * when models load.
     */
    public ModelPart bakeLayer(ModelLayerLocation location) {
        Supplier<LayerDefinition> definition = LAYERS.get(location);
        if (definition == null) {
            throw new IllegalArgumentException("No model for layer " + location);
        }
        return definition.get().bakeRoot();
    }

    /** The layers that have a definition, for the launcher's listing. */
    public static java.util.Set<ModelLayerLocation> layers() {
        return java.util.Collections.unmodifiableSet(LAYERS.keySet());
    }
}
