/*
 * Plain item with no behaviour beyond its base Item class.
 */
package net.valnerel.Odyssey.item.custom;

import net.minecraft.world.item.Item;

public class RubberBlockItem extends Item {

    public RubberBlockItem(Properties properties) {
        super(properties);
    }
}
