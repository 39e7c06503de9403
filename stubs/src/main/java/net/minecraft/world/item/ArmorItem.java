package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

/** Stand-in for the host's ArmorItem: armor of a material, worn in its type's slot, durable as the material says. */
public class ArmorItem extends Item {
    protected final ArmorMaterial material;
    protected final Type type;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.defaultDurability(material.m_266425_(type)));
        this.material = material;
        this.type = type;
    }

    /** The kind of piece. */
    public Type getType() {
        return type;
    }

    /** The slot this piece is worn in. */
    public EquipmentSlot getEquipmentSlot() {
        return type.getSlot();
    }

    /** Stand-in for the host's ArmorItem.Type: the four armor pieces and their slots. */
    public enum Type {
        HELMET(EquipmentSlot.HEAD),
        CHESTPLATE(EquipmentSlot.CHEST),
        LEGGINGS(EquipmentSlot.LEGS),
        BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) {
            this.slot = slot;
        }

        /** The slot a piece of this type is worn in. */
        public EquipmentSlot getSlot() {
            return slot;
        }
    }
}
