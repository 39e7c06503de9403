package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** Stand-in for the host's BlockEntityRenderers: the renderer provider per block entity type. */
public final class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    private BlockEntityRenderers() {
    }

    public static <T extends BlockEntity> void m_173590_(BlockEntityType<? extends T> type,
                                                         BlockEntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    /** A new renderer from the provider registered for the type, or null when none is. */
    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity> BlockEntityRenderer<T> create(BlockEntityType<? extends T> type) {
        BlockEntityRendererProvider<T> provider = (BlockEntityRendererProvider<T>) PROVIDERS.get(type);
        if (provider == null) {
            return null;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        return provider.create(new BlockEntityRendererProvider.Context(minecraft.getEntityModels(), minecraft.f_91062_));
    }

    /** The block entity types that have a renderer provider, for the launcher's listing. */
    public static java.util.Set<BlockEntityType<?>> types() {
        return java.util.Collections.unmodifiableSet(PROVIDERS.keySet());
    }
}
