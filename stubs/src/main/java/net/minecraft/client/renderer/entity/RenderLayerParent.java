package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** Stand-in for the host's RenderLayerParent: the renderer a layer belongs to. */
public interface RenderLayerParent<T extends Entity, M extends EntityModel<T>> {

    M m_7200_();

    ResourceLocation m_5478_(T entity);
}
