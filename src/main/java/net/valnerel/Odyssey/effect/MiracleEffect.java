/*
 * A beneficial status effect that shows particles around its holder only early in its duration,
 * and only on a ServerLevel. m_6584_ limits tick work to every fifth duration value. m_6742_ reads
 * the remaining duration of the holder's MIRACLE instance to decide whether to emit.
 */
package net.valnerel.Odyssey.effect;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class MiracleEffect extends MobEffect {
    public MiracleEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFD700);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (!entity.m_9236_().m_5776_() && entity.m_9236_() instanceof ServerLevel serverLevel) {
            int remainingDuration = entity.m_21124_(ModEffects.MIRACLE.get()).m_19557_();
            int totalDuration = 72000;
            int particleDuration = 200;
            // With 72000 and 200, particles appear only while the remaining value is above 71800,
            // which is the first 200 of an effect applied at 72000; an effect applied at 71800 or
            // less never shows them.
            if (remainingDuration > totalDuration - particleDuration) {
                for (int i = 0; i < 2; i++) {
                    // Each iteration draws one offset that both particle calls share, so each pair
                    // appears at the same point; a draw of 0.5 gives X and Z offsets 0 and a Y
                    // offset of 0.9.
                    double offsetX = (entity.m_217043_().m_188500_() - 0.5) * 0.5;
                    double offsetY = entity.m_217043_().m_188500_() * 1.8;
                    double offsetZ = (entity.m_217043_().m_188500_() - 0.5) * 0.5;

                    serverLevel.m_8767_(
                            ParticleTypes.f_175828_,
                            entity.m_20185_() + offsetX,
                            entity.m_20186_() + offsetY,
                            entity.m_20189_() + offsetZ,
                            1,
                            0, 0.1, 0, 0.02);

                    serverLevel.m_8767_(
                            ParticleTypes.f_123810_,
                            entity.m_20185_() + offsetX,
                            entity.m_20186_() + offsetY,
                            entity.m_20189_() + offsetZ,
                            1,
                            0, 0.05, 0, 0.01);
                }
            }
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return duration % 5 == 0;
    }
}
