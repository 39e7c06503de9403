package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

/**
 * Stand-in for the host's GeoItemRenderer: each render reads the model, runs the item's
 * controllers for the stack's instance id (0 when the stack has none yet) and takes the buffer of
 * its render type. No geometry is drawn.
 */
public class GeoItemRenderer<T extends Item & GeoAnimatable> extends BlockEntityWithoutLevelRenderer
        implements GeoRenderer<T> {
    private final GeoModel<T> model;

    public GeoItemRenderer(GeoModel<T> model) {
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return model;
    }

    /** The texture the model names for the animatable. */
    public ResourceLocation getTextureLocation(T animatable) {
        return model.getTextureResource(animatable);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void m_108829_(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack,
                          MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        T animatable = (T) stack.m_41720_();
        CompoundTag tag = stack.m_41783_();
        long instanceId = tag != null ? tag.m_128454_(GeoItem.ID_NBT_KEY) : 0L;
        poseStack.m_85836_();
        model.getBakedModel(model.getModelResource(animatable));
        model.handleAnimations(animatable, instanceId, new AnimationState<>(animatable, 0.0F, 0.0F, 0.0F, false));
        RenderType renderType = getRenderType(animatable, getTextureLocation(animatable), bufferSource, 0.0F);
        bufferSource.m_6299_(renderType);
        poseStack.m_85849_();
    }
}
