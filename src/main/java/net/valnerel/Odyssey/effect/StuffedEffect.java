/*
 * A neutral status effect whose only work is an attribute modifier on Attributes.f_22279_, added
 * in the constructor; its tick hook does nothing.
 */
package net.valnerel.Odyssey.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class StuffedEffect extends MobEffect {
    public StuffedEffect() {
        super(MobEffectCategory.NEUTRAL, 0xFFB347);
        // MULTIPLY_TOTAL with -0.2 multiplies the final attribute value by 0.8, so 0.1 becomes
        // 0.08.
        this.m_19472_(Attributes.f_22279_, "7d8e3d85-4e3f-4f3e-8c5e-1a2b3c4d5e6f", -0.2, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
