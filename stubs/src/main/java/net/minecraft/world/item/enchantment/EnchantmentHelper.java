package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

/** Stand-in for the host's EnchantmentHelper: enchantments are not modelled, so no bonus and no effects. */
public class EnchantmentHelper {
    /** Extra melee damage of the stack's enchantments against that kind of mob: none. */
    public static float m_44833_(ItemStack stack, MobType mobType) {
        return 0.0F;
    }

    /** Effects of the target's enchantments after being hurt: none. */
    public static void m_44823_(LivingEntity target, Entity attacker) {
    }

    /** Effects of the attacker's enchantments after hitting: none. */
    public static void m_44896_(LivingEntity attacker, Entity target) {
    }
}
