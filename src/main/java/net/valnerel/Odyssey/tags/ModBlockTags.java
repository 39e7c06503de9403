/*
 * Declares the block tag key odyssey_cnm:needs_tungsten_tool; the blocks in the tag come from
 * data, not from this code.
 */
package net.valnerel.Odyssey.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class ModBlockTags {
    public static final TagKey<Block> NEEDS_TUNGSTEN_TOOL = TagKey.m_203882_(Registries.f_256747_,
            new ResourceLocation("odyssey_cnm", "needs_tungsten_tool"));
}
