/*
 * Registers two namespaced wood types, each tied to its matching set type, so this class loads
 * ModBlockSetTypes first; init only forces loading.
 */
package net.valnerel.Odyssey.block;

import net.minecraft.world.level.block.state.properties.WoodType;

public class ModWoodTypes {
    public static final WoodType YBRIAL = WoodType.m_61844_(new WoodType("odyssey_cnm:ybrial", ModBlockSetTypes.YBRIAL));
    public static final WoodType RUBBER = WoodType.m_61844_(new WoodType("odyssey_cnm:rubber", ModBlockSetTypes.RUBBER));

    public static void init() {}
}
