/*
 * A harmful status effect. On every tick while a player carries it, it re-applies
 * MobEffects.f_216964_. On the side where m_5776_() is false, it also passes the player to each
 * nearby Animal's m_21563_ and calls m_21557_(true) on it. With terror mode on, it spawns one
 * AngelEntity near each cursed player, tracked by UUID in spawnedAngelFor. When the effect ends,
 * m_6386_ calls m_21557_(false) on nearby animals, removes AngelEntity instances in a larger box
 * if terror mode is still on, and forgets the UUID.
 */
package net.valnerel.Odyssey.effect;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.valnerel.Odyssey.config.OdysseyConfig;
import net.valnerel.Odyssey.entity.ModEntities;
import net.valnerel.Odyssey.entity.custom.AngelEntity;

public class CursedEffect extends MobEffect {
    /**
     * The players an angel was spawned for; each is removed in m_6386_, so each run of a player's
     * curse spawns at most one angel while terror mode is on.
     */
    private final Set<UUID> spawnedAngelFor = new HashSet<>();

    public CursedEffect() {
        super(MobEffectCategory.HARMFUL, 0x1F1F1F);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity instanceof Player player) {
            // Renewed with length 100 on every tick, since m_6584_ always returns true.
            player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 0, false, false));

            if (!player.m_9236_().m_5776_()) {
                ServerLevel serverLevel = (ServerLevel) player.m_9236_();

                AABB searchArea = new AABB(player.m_20183_()).m_82400_(20.0);
                List<Animal> animals = serverLevel.m_45976_(Animal.class, searchArea);

                // Only animals in the box on this tick are touched; m_6386_ later undoes m_21557_
                // for those in the box at that moment, which can be a different set.
                for (Animal animal : animals) {
                    animal.m_21563_().m_24960_(player, 30.0f, 30.0f);
                    animal.m_21563_().m_8128_();
                    animal.m_21557_(true);
                }

                // Spawn Angel in Terror Mode
                if (OdysseyConfig.isTerrorModeEnabled() && !spawnedAngelFor.contains(player.m_20148_())) {
                    spawnAngel(serverLevel, player);
                    // Recorded even when m_20615_ returned null and no angel was placed, so no
                    // later tick of this curse tries again.
                    spawnedAngelFor.add(player.m_20148_());
                }
            }
        }
    }

    private void spawnAngel(ServerLevel level, Player player) {
        // Worked example: if both m_188500_ draws are 0.5, angle is π and radius is 5.5, so
        // offsetX = -5.5 and offsetZ is about 0.
        double angle = level.f_46441_.m_188500_() * Math.PI * 2;
        double radius = 4.0 + level.f_46441_.m_188500_() * 3.0;
        double offsetX = Math.cos(angle) * radius;
        double offsetZ = Math.sin(angle) * radius;

        double playerY = player.m_20188_();
        // The (int) casts truncate toward zero, so a player x of 10.3 with offsetX -5.5 gives 4.8
        // and block x 4; negative sums also move toward zero, not down.
        BlockPos spawnPos = new BlockPos(
                (int) (player.m_20185_() + offsetX),
                (int) playerY,
                (int) (player.m_20189_() + offsetZ));

        // Find an air block
        BlockPos airPos = findAirPosition(level, spawnPos, 5);

        AngelEntity angel = ModEntities.ANGEL.get().m_20615_(level);
        if (angel != null) {
            angel.m_7678_(
                    airPos.m_123341_() + 0.5,
                    airPos.m_123342_(),
                    airPos.m_123343_() + 0.5,
                    level.f_46441_.m_188501_() * 360,
                    0);
            angel.m_20242_(true);
            level.m_7967_(angel);
        }
    }

    /**
     * Tries up to maxAttempts positions, stepping with m_7494_, and returns the first whose own
     * block and m_7494_ neighbour are both air. If none qualifies, it returns the position five
     * steps from start (for a maxAttempts of 5) without checking it.
     */
    private BlockPos findAirPosition(ServerLevel level, BlockPos start, int maxAttempts) {
        for (int i = 0; i < maxAttempts; i++) {
            if (level.m_8055_(start).m_60795_() &&
                    level.m_8055_(start.m_7494_()).m_60795_()) {
                return start;
            }
            start = start.m_7494_();
        }
        return start;
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);

        if (!entity.m_9236_().m_5776_()) {
            AABB searchArea = new AABB(entity.m_20183_()).m_82400_(20.0);
            List<Animal> animals = entity.m_9236_().m_45976_(Animal.class, searchArea);

            for (Animal animal : animals) {
                animal.m_21557_(false);
            }

            // Remove angels when curse ends
            if (OdysseyConfig.isTerrorModeEnabled()) {
                // Takes every AngelEntity in the 50-size box, including ones not spawned for this
                // entity, and only when terror mode is on at the moment the curse ends.
                List<AngelEntity> angels = entity.m_9236_().m_45976_(AngelEntity.class,
                        new AABB(entity.m_20183_()).m_82400_(50.0));
                for (AngelEntity angel : angels) {
                    angel.m_146870_();
                }
            }
        }

        // Cleared on both sides, so a later curse of this entity can spawn an angel again.
        spawnedAngelFor.remove(entity.m_20148_());
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Makes the tick work in m_6742_ run on every tick, including the animal search and the
        // terror mode check.
        return true;
    }
}
