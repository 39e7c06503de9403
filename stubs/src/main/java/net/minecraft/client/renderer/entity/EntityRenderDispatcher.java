package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/**
 * Stand-in for the host's EntityRenderDispatcher: finds the renderer of an entity (built on first
 * use from the provider registered for its type; client players get the player renderer) and
 * renders the entity at an offset. Entities whose type has no renderer are skipped.
 */
public class EntityRenderDispatcher {
    private final ItemRenderer itemRenderer;
    private final EntityModelSet modelSet;
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private PlayerRenderer playerRenderer;
    private boolean renderShadow = true;

    public EntityRenderDispatcher(ItemRenderer itemRenderer, EntityModelSet modelSet) {
        this.itemRenderer = itemRenderer;
        this.modelSet = modelSet;
    }

    public void m_114468_(boolean renderShadow) {
        this.renderShadow = renderShadow;
    }

    public boolean shouldRenderShadow() {
        return renderShadow;
    }

    /** The renderer for the entity, or null when its type has none. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(itemRenderer, modelSet);
        if (entity instanceof AbstractClientPlayer) {
            if (playerRenderer == null) {
                playerRenderer = new PlayerRenderer(context);
            }
            return (EntityRenderer<? super T>) (EntityRenderer<?>) playerRenderer;
        }
        EntityType<?> type = entity.m_6095_();
        EntityRenderer<?> renderer = renderers.get(type);
        if (renderer == null) {
            EntityRendererProvider<Entity> provider = EntityRenderers.getProvider((EntityType<Entity>) type);
            if (provider == null) {
                return null;
            }
            renderer = provider.create(context);
            renderers.put(type, renderer);
        }
        return (EntityRenderer<? super T>) renderer;
    }

    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float rotationYaw,
                                             float partialTick, PoseStack poseStack, MultiBufferSource buffer,
                                             int packedLight) {
        EntityRenderer<? super E> renderer = getRenderer(entity);
        if (renderer == null) {
            return;
        }
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        renderer.m_7392_(entity, rotationYaw, partialTick, poseStack, buffer, packedLight);
        poseStack.m_85849_();
    }
}
