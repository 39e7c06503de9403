package net.valnerel.Odyssey.item.custom;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.valnerel.Odyssey.client.renderer.ResonanceArmorRenderer;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Resonance armor piece drawn by GeckoLib, built like TungstenArmorItem. Each piece worn also
 * softens explosions: ResonanceArmorExplosionHandler multiplies explosion damage by
 * getExplosionDamageReduction.
 */
public class ResonanceArmorItem extends ArmorItem implements GeoItem {
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");

    /**
     * Each piece takes this much off the multiplier, so the full set of four gives 0.6: 10
     * explosion damage becomes 6.
     */
    private static final float REDUCTION_PER_PIECE = 0.1F;

    private static final EquipmentSlot[] ARMOR_SLOTS = {
            EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET
    };

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public ResonanceArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(material, type, properties);
    }

    /**
     * The explosion damage multiplier for the player: 1.0 with no resonance piece worn, less 0.1
     * for each piece in an armor slot. Pieces held in the hands do not count.
     */
    public static float getExplosionDamageReduction(Player player) {
        int pieces = 0;
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            if (player.m_6844_(slot).m_41720_() instanceof ResonanceArmorItem) {
                pieces++;
            }
        }
        return 1.0F - pieces * REDUCTION_PER_PIECE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A single controller that keeps the idle loop from the resonance animation file playing.
        controllers.add(new AnimationController<>(this, "controller", 0, state -> state.setAndContinue(IDLE)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * The renderer is built on the first request and reused after that, prepared before each use
     * as in TungstenArmorItem.
     */
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private ResonanceArmorRenderer renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack,
                                                          EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                if (this.renderer == null) {
                    this.renderer = new ResonanceArmorRenderer();
                }
                this.renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return this.renderer;
            }
        });
    }
}
