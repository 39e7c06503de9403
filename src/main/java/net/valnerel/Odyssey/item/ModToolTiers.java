/*
 * Holds one tool tier. NEEDS_TUNGSTEN_TOOL is its required-tool block tag, and its repair
 * ingredient, the tungsten ingot, is supplied lazily.
 */
package net.valnerel.Odyssey.item;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;
import net.valnerel.Odyssey.tags.ModBlockTags;

public class ModToolTiers {
    public static final Tier TUNGSTEN = new ForgeTier(5, 2500, 10.0F, 5.0F, 16,
            ModBlockTags.NEEDS_TUNGSTEN_TOOL, () -> Ingredient.m_43929_(ModItems.TUNGSTEN_INGOT.get()));
}
