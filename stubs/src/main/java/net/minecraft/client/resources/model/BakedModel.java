package net.minecraft.client.resources.model;

/** Stand-in for the host's BakedModel: an item's model; nothing is baked or drawn. */
public interface BakedModel {
}
