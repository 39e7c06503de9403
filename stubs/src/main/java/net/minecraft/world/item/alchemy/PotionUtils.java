package net.minecraft.world.item.alchemy;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** Stand-in for the host's PotionUtils: reads and writes the potion a stack holds (tag "Potion"). */
public class PotionUtils {
    /** The potion named by the stack's "Potion" tag; Potions.EMPTY when there is none. */
    public static Potion m_43579_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag == null || !tag.m_128441_("Potion") ? Potions.EMPTY : Potions.byName(tag.m_128461_("Potion"));
    }

    /** Makes the stack hold the potion; returns the stack. */
    public static ItemStack setPotion(ItemStack stack, Potion potion) {
        stack.m_41784_().m_128359_("Potion", potion.getName());
        return stack;
    }
}
