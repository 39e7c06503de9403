package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

/**
 * Stand-in for the host's GeoArmorRenderer: a humanoid model that stands for worn GeckoLib armour;
 * prepForRender tells it who wears which stack in which slot.
 */
@SuppressWarnings("rawtypes")
public class GeoArmorRenderer<T extends Item & GeoAnimatable> extends HumanoidModel implements GeoRenderer<T> {
    private final GeoModel<T> model;
    private Entity currentEntity;
    private ItemStack currentStack;
    private EquipmentSlot currentSlot;

    @SuppressWarnings("unchecked")
    public GeoArmorRenderer(GeoModel<T> model) {
        super(LayerDefinition.m_171565_(HumanoidModel.createMesh(), 64, 32).bakeRoot());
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

    public void prepForRender(Entity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> baseModel) {
        this.currentEntity = entity;
        this.currentStack = stack;
        this.currentSlot = slot;
    }

    /**
     * Draws the worn piece when the host's armour layer renders this model: reads the model, runs
     * the item's controllers for the stack's instance id (0 when it has none) and takes the buffer
     * of its render type from the client's buffers. No geometry is drawn.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
        if (currentStack == null) {
            return;
        }
        T animatable = (T) currentStack.m_41720_();
        CompoundTag tag = currentStack.m_41783_();
        long instanceId = tag != null ? tag.m_128454_(GeoItem.ID_NBT_KEY) : 0L;
        model.getBakedModel(model.getModelResource(animatable));
        model.handleAnimations(animatable, instanceId, new AnimationState<>(animatable, 0.0F, 0.0F, 0.0F, false));
        MultiBufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
        bufferSource.m_6299_(getRenderType(animatable, getTextureLocation(animatable), bufferSource, 0.0F));
    }

    public Entity getCurrentEntity() {
        return currentEntity;
    }

    public ItemStack getCurrentStack() {
        return currentStack;
    }

    public EquipmentSlot getCurrentSlot() {
        return currentSlot;
    }
}
