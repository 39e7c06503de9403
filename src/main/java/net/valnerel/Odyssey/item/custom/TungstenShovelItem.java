/*
 * Defines a shovel on the tungsten tier, passing a float damage value of 2.5 and a speed value of
 * -3.0 to ShovelItem.
 */
package net.valnerel.Odyssey.item.custom;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShovelItem;
import net.valnerel.Odyssey.item.ModToolTiers;

public class TungstenShovelItem extends ShovelItem {
    public TungstenShovelItem(Properties properties) {
        super(ModToolTiers.TUNGSTEN, 2.5F, -3.0F, properties);
    }
}
