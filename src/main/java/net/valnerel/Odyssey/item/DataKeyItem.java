/*
 * Adds no behavior of its own; it only passes its properties to Item.
 */
package net.valnerel.Odyssey.item;

import net.minecraft.world.item.Item;

public class DataKeyItem extends Item {

    public DataKeyItem(Properties properties) {
        super(properties);
    }
}
