/*
 * Plain item with no behaviour beyond its base Item class.
 */
package net.valnerel.Odyssey.item.custom;

import net.minecraft.world.item.Item;

public class ResonanceCoreItem extends Item {
    public ResonanceCoreItem(Properties properties) {
        super(properties);
    }
}
