/*
 * Registers two block set types when the class loads; the empty init only forces that load.
 */
package net.valnerel.Odyssey.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;

public class ModBlockSetTypes {
    public static final BlockSetType YBRIAL = BlockSetType.m_272115_(new BlockSetType("ybrial"));
    public static final BlockSetType RUBBER = BlockSetType.m_272115_(new BlockSetType("rubber"));

    public static void init() {}
}
