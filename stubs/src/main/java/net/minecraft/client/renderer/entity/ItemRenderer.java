package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.joml.Matrix4f;

/**
 * Stand-in for the host's ItemRenderer: records each stack rendered with its display context and
 * pose matrix; an item whose client extensions give a custom renderer is handed to that renderer.
 * Nothing is drawn.
 */
public class ItemRenderer {
    private static final BakedModel MODEL = new BakedModel() {
    };

    private final List<Rendered> rendered = new ArrayList<>();

    public BakedModel m_174264_(ItemStack stack, Level level, LivingEntity entity, int seed) {
        return MODEL;
    }

    public void m_269128_(ItemStack stack, ItemDisplayContext displayContext, int packedLight, int packedOverlay,
                          PoseStack poseStack, MultiBufferSource buffer, Level level, int seed) {
        m_115143_(stack, displayContext, false, poseStack, buffer, packedLight, packedOverlay,
                m_174264_(stack, level, null, seed));
    }

    public void m_115143_(ItemStack stack, ItemDisplayContext displayContext, boolean leftHand, PoseStack poseStack,
                          MultiBufferSource buffer, int packedLight, int packedOverlay, BakedModel model) {
        if (stack.m_41619_()) {
            return;
        }
        rendered.add(new Rendered(stack, displayContext, new Matrix4f(poseStack.m_85850_().m_252922_())));
        BlockEntityWithoutLevelRenderer custom = IClientItemExtensions.of(stack).getCustomRenderer();
        if (custom != null) {
            custom.m_108829_(stack, displayContext, poseStack, buffer, packedLight, packedOverlay);
        }
    }

    /** The stacks rendered so far, in order. */
    public List<Rendered> rendered() {
        return rendered;
    }

    /** One recorded item render. */
    public record Rendered(ItemStack stack, ItemDisplayContext displayContext, Matrix4f pose) {
    }
}
