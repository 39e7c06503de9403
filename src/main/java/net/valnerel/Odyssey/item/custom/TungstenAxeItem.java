/*
 * Defines an axe on the tungsten tier, passing a damage value of 6 and a speed value of -3.0 to
 * AxeItem.
 */
package net.valnerel.Odyssey.item.custom;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.valnerel.Odyssey.item.ModToolTiers;

public class TungstenAxeItem extends AxeItem {
    public TungstenAxeItem(Properties properties) {
        super(ModToolTiers.TUNGSTEN, 6, -3.0F, properties);
    }
}
