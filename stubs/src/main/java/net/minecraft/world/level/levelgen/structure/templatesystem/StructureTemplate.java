package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

/**
 * Stand-in for the host's StructureTemplate: a template read from the class path. The stand-in
 * reads no blocks from the file (the shipped templates are blank), so placing one records where
 * it was placed and changes no block.
 */
public class StructureTemplate {
    private final ResourceLocation id;
    private final List<BlockPos> placements = new ArrayList<>();

    public StructureTemplate(ResourceLocation id) {
        this.id = id;
    }

    /** Places the template at the position, turned about the pivot; true when placed. */
    public boolean m_230328_(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings,
                             RandomSource random, int flags) {
        placements.add(pos);
        return true;
    }

    /** The box the template covers when placed at the position. */
    public BoundingBox boundingBox(BlockPos pos) {
        return new BoundingBox(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    public ResourceLocation id() {
        return id;
    }

    /** Where the template was placed, in order. */
    public List<BlockPos> placements() {
        return List.copyOf(placements);
    }
}
