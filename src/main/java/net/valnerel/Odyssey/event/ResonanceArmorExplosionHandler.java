/*
 * Scales the damage a player takes when the hurt event's source matches either of the two
 * DamageTypes keys checked below, multiplying the amount by the factor ResonanceArmorItem computes
 * for that player; every other entity or source is left alone.
 */
package net.valnerel.Odyssey.event;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.valnerel.Odyssey.item.custom.ResonanceArmorItem;

@Mod.EventBusSubscriber(modid = "odyssey_cnm", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ResonanceArmorExplosionHandler {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;

        // Verificar si el daño es de explosión
        if (!event.getSource().m_276093_(DamageTypes.f_268565_) && !event.getSource().m_276093_(DamageTypes.f_268448_)) {
            return;
        }

        // Obtener la reducción de daño de la armadura de resonancia
        float reduction = ResonanceArmorItem.getExplosionDamageReduction(player);

        // A factor of 1.0 or more leaves the amount untouched, so this never raises damage; a
        // factor of 0.6 turns 10 damage into 6.
        if (reduction < 1.0f) {
            event.setAmount(event.getAmount() * reduction);
        }
    }
}
