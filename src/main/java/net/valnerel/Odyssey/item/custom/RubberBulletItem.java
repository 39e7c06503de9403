/*
 * Plain item with no behaviour beyond its base Item class.
 */
package net.valnerel.Odyssey.item.custom;

import net.minecraft.world.item.Item;

public class RubberBulletItem extends Item {
    public RubberBulletItem(Properties pProperties){
        super(pProperties);
    }
}
