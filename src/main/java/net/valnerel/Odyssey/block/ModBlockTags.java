package net.valnerel.Odyssey.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class ModBlockTags {

    //region Constructors

    private ModBlockTags() {} // Empty private constructor to prevent instantiation

    //endregion

    //region Fields

    public static final TagKey<Block> EXTRACTOR_PLACE = BlockTags.create(new ResourceLocation("odyssey_cnm", "extractor_place"));

    //endregion
}
