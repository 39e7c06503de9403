package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.crafting.Ingredient;

/** Stand-in for the host's ArmorMaterial: what a set of armor is made of. */
public interface ArmorMaterial {
    /** Durability of the piece of that type. */
    int m_266425_(ArmorItem.Type type);

    /** Protection of the piece of that type. */
    int m_7366_(ArmorItem.Type type);

    /** Enchantment value. */
    int m_6646_();

    /** Sound played when a piece is put on. */
    SoundEvent m_7344_();

    /** What repairs the pieces. */
    Ingredient m_6230_();

    /** The material's name. */
    String m_6082_();

    /** Toughness. */
    float m_6651_();

    /** Knockback resistance. */
    float m_6649_();
}
