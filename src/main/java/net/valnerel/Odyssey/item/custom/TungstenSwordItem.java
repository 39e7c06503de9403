/*
 * Defines a sword on the TUNGSTEN tier, passing an attack-damage bonus of 4 and an attack-speed
 * modifier of -2.4 to SwordItem.
 */
package net.valnerel.Odyssey.item.custom;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.valnerel.Odyssey.item.ModToolTiers;

public class TungstenSwordItem extends SwordItem {
    public TungstenSwordItem(Item.Properties pProperties) {
        super(ModToolTiers.TUNGSTEN, 4, -2.4F, pProperties);
    }
}
