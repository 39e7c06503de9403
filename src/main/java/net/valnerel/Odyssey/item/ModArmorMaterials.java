/*
 * Defines three armor materials as enum constants whose fields the ArmorMaterial accessors return.
 * Each constant carries a per-type protection map, a durability multiplier, an enchantment value,
 * an equip sound, toughness, knockback resistance and a repair ingredient supplier. Two accessors
 * compute their result instead of returning a field. The per-type durability value multiplies a
 * shared base table by the constant's multiplier, and the name gets the odyssey_cnm prefix.
 */
package net.valnerel.Odyssey.item;

import java.util.EnumMap;
import java.util.function.Supplier;

import net.minecraft.Util;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public enum ModArmorMaterials implements ArmorMaterial {
    /**
     * TUNGSTEN has multiplier 40, so with the base table its chestplate value is 16 × 40 = 640.
     * The lambda puts one protection value for each of the four armor types.
     */
    TUNGSTEN("tungsten", 40, Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), (protection) -> {
        protection.put(ArmorItem.Type.BOOTS, 4);
        protection.put(ArmorItem.Type.LEGGINGS, 7);
        protection.put(ArmorItem.Type.CHESTPLATE, 9);
        protection.put(ArmorItem.Type.HELMET, 4);
    }), 15, SoundEvents.f_11679_, 3.5F, 0.15F, () -> Ingredient.m_43929_(ModItems.TUNGSTEN_INGOT.get())),
    RESONANCE("resonance", 60, Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), (protection) -> {
        protection.put(ArmorItem.Type.BOOTS, 4);
        protection.put(ArmorItem.Type.LEGGINGS, 7);
        protection.put(ArmorItem.Type.CHESTPLATE, 10);
        protection.put(ArmorItem.Type.HELMET, 4);
    }), 10, SoundEvents.f_11679_, 4.5F, 0.25F, () -> Ingredient.m_43929_(ModItems.TUNGSTEN_INGOT.get())),

    /**
     * GOGGLES has protection only on the helmet, with value 1, and has zero toughness and zero
     * knockback resistance. All three constants use the tungsten ingot for repair.
     */
    GOGGLES("goggles", 5, Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), (protection) -> {
        protection.put(ArmorItem.Type.BOOTS, 0);
        protection.put(ArmorItem.Type.LEGGINGS, 0);
        protection.put(ArmorItem.Type.CHESTPLATE, 0);
        protection.put(ArmorItem.Type.HELMET, 1);
    }), 15, SoundEvents.f_11678_, 0.0F, 0.0F, () -> Ingredient.m_43929_(ModItems.TUNGSTEN_INGOT.get()));

    /**
     * Base values per armor type, shared by every constant; m_266425_ scales them by the
     * constant's durabilityMultiplier.
     */
    private static final EnumMap<ArmorItem.Type, Integer> HEALTH_FUNCTION_FOR_TYPE = Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), (health) -> {
        health.put(ArmorItem.Type.BOOTS, 13);
        health.put(ArmorItem.Type.LEGGINGS, 15);
        health.put(ArmorItem.Type.CHESTPLATE, 16);
        health.put(ArmorItem.Type.HELMET, 11);
    });
    private final String name;
    private final int durabilityMultiplier;
    private final EnumMap<ArmorItem.Type, Integer> protectionAmounts;
    private final int enchantmentValue;
    private final SoundEvent equipSound;
    private final float toughness;
    private final float knockbackResistance;
    /**
     * Held as a supplier, so ModItems.TUNGSTEN_INGOT is read only when m_6230_ runs, not while the
     * enum constants are being built.
     */
    private final Supplier<Ingredient> repairIngredient;

    private ModArmorMaterials(String pName, int pDurabilityMultiplier, EnumMap<ArmorItem.Type, Integer> pProtectionAmounts, int pEnchantmentValue, SoundEvent pEquipSound, float pToughness, float pKnockbackResistance, Supplier<Ingredient> pRepairIngredient) {
        this.name = pName;
        this.durabilityMultiplier = pDurabilityMultiplier;
        this.protectionAmounts = pProtectionAmounts;
        this.enchantmentValue = pEnchantmentValue;
        this.equipSound = pEquipSound;
        this.toughness = pToughness;
        this.knockbackResistance = pKnockbackResistance;
        this.repairIngredient = pRepairIngredient;
    }

    public int m_266425_(ArmorItem.Type pType) {
        // Looks up the base value and multiplies it; for example, the RESONANCE helmet gives 11 ×
        // 60 = 660. pType must be one of the four types put in the table, because a missing key
        // gives null and unboxing it throws.
        return HEALTH_FUNCTION_FOR_TYPE.get(pType) * this.durabilityMultiplier;
    }

    public int m_7366_(ArmorItem.Type pType) {
        return this.protectionAmounts.get(pType);
    }

    public int m_6646_() {
        return this.enchantmentValue;
    }

    public SoundEvent m_7344_() {
        return this.equipSound;
    }

    public Ingredient m_6230_() {
        return this.repairIngredient.get();
    }

    public String m_6082_() {
        // Adds the mod namespace, so TUNGSTEN yields "odyssey_cnm:tungsten".
        return "odyssey_cnm:" + this.name;
    }

    public float m_6651_() {
        return this.toughness;
    }

    public float m_6649_() {
        return this.knockbackResistance;
    }
}
