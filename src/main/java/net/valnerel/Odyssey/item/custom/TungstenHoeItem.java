/*
 * Defines a hoe on the tungsten tier, passing a damage value of -4 and a speed value of 0.0 to
 * HoeItem.
 */
package net.valnerel.Odyssey.item.custom;

import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.valnerel.Odyssey.item.ModToolTiers;

public class TungstenHoeItem extends HoeItem {
    public TungstenHoeItem(Properties properties) {
        super(ModToolTiers.TUNGSTEN, -4, 0.0F, properties);
    }
}
