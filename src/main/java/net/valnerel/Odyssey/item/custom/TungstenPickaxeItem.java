/*
 * Defines a pickaxe on the tungsten tier; the constructor forwards fixed damage and speed values
 * to PickaxeItem, so every instance shares them.
 */
package net.valnerel.Odyssey.item.custom;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.valnerel.Odyssey.item.ModToolTiers;

public class TungstenPickaxeItem extends PickaxeItem {
    public TungstenPickaxeItem(Properties properties) {
        // 1. Tier: Tungsten.
        // 2. Damage: Ajustado para 2.
        // 3. Speed: Ajustado para -2.8.
        super(ModToolTiers.TUNGSTEN, 2, -2.8F, properties);
    }
}
