package net.minecraftforge.client.extensions.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for the host's IClientItemExtensions: an item's client-side hooks, handed over by its
 * initializeClient once per item.
 */
public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {
    };

    /**
     * The extensions of the stack's item: the ones its initializeClient handed over (asked once
     * per item), or DEFAULT.
     */
    static IClientItemExtensions of(ItemStack stack) {
        return Cache.of(stack.m_41720_());
    }

    /** A custom item renderer, or null for the plain item model. */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() {
        return null;
    }

    /** The arm pose while held, or null to leave the pose to the host. */
    default HumanoidModel.ArmPose getArmPose(LivingEntity entityLiving, InteractionHand hand, ItemStack itemStack) {
        return null;
    }

    /** The model worn in the slot; by default the host's own armour model. */
    default HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack,
                                                   EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
        return original;
    }

    /** Holds the extensions asked from each item. */
    final class Cache {
        private static final Map<Item, IClientItemExtensions> EXTENSIONS = new HashMap<>();

        private Cache() {
        }

        static IClientItemExtensions of(Item item) {
            return EXTENSIONS.computeIfAbsent(item, i -> {
                IClientItemExtensions[] found = {DEFAULT};
                i.initializeClient(extensions -> found[0] = extensions);
                return found[0];
            });
        }
    }
}
