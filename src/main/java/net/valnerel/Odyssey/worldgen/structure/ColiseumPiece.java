package net.valnerel.Odyssey.worldgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.TemplateStructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.valnerel.Odyssey.worldgen.ModStructures;

/**
 * A single template piece whose origin is always at Y=128, whatever the terrain height.
 */
public class ColiseumPiece extends TemplateStructurePiece {

    public ColiseumPiece(StructureTemplateManager templateManager, ResourceLocation templateLocation, BlockPos pos, StructurePlaceSettings settings) {
        // Only the x and z of pos are kept; its Y is replaced by 128.
        super(ModStructures.COLISEUM_PIECE.get(), 0, templateManager, templateLocation, templateLocation.toString(), settings, new BlockPos(pos.m_123341_(), 128, pos.m_123343_()));
    }

    /**
     * Rebuilds the piece from saved data. Settings come from this lambda, which adds the same
     * processor as at creation.
     */
    public ColiseumPiece(StructurePieceSerializationContext context, CompoundTag nbt) {
        super(ModStructures.COLISEUM_PIECE.get(), nbt, context.f_226956_(),
                (resourceLocation) -> new StructurePlaceSettings().m_74383_(BlockIgnoreProcessor.f_74048_));
    }

    @Override
    protected void m_213704_(String name, BlockPos pos, ServerLevelAccessor level, RandomSource random, BoundingBox box) {
        // No special handling for data markers needed
    }

    /**
     * The origin Y is pinned again on every call, before clearing and before the parent places the
     * template.
     */
    @Override
    public void m_213694_(WorldGenLevel pLevel, StructureManager pStructureManager, ChunkGenerator pChunkGenerator, RandomSource pRandom, BoundingBox pBox, ChunkPos pChunkPos, BlockPos pPos) {
        // Pin the template position to Y=128
        this.f_73658_ = new BlockPos(this.f_73658_.m_123341_(), 128, this.f_73658_.m_123343_());
        
        // Clear the listed blocks and water from the structure volume before placing,
        // from Y=128 up to Y=255
        if (this.f_73383_ != null) {
            // The loop keeps to the part of f_73383_ inside pBox, the chunk being generated, so
            // each call touches only its own chunk.
            for (int x = Math.max(this.f_73383_.m_162395_(), pBox.m_162395_()); x <= Math.min(this.f_73383_.m_162399_(), pBox.m_162399_()); x++) {
                for (int z = Math.max(this.f_73383_.m_162398_(), pBox.m_162398_()); z <= Math.min(this.f_73383_.m_162401_(), pBox.m_162401_()); z++) {
                    // Y runs from 128 to 255 inclusive, which is 128 layers per column. Nothing
                    // below 128 is cleared.
                    for (int y = 128; y <= 255; y++) {
                        BlockPos clearPos = new BlockPos(x, y, z);
                        BlockState state = pLevel.m_8055_(clearPos);
                        if (!state.m_60795_() && !state.m_60713_(Blocks.f_50752_)) {
                            // Only the listed blocks and water are removed
                            if (state.m_60713_(Blocks.f_50137_) || 
                                state.m_60713_(Blocks.f_50730_) || 
                                state.m_60713_(Blocks.f_50450_) ||
                                state.m_60713_(Blocks.f_49991_) ||
                                state.m_60713_(Blocks.f_50134_) ||
                                state.m_60819_().m_205070_(FluidTags.f_13131_)) {
                                // Matching on the fluid state means a block that merely holds
                                // water is removed whole, not just drained.
                                pLevel.m_7731_(clearPos, Blocks.f_50016_.m_49966_(), 3);
                            }
                        }
                    }
                }
            }
        }
        
        // Call parent to actually place the template
        super.m_213694_(pLevel, pStructureManager, pChunkGenerator, pRandom, pBox, pChunkPos, pPos);
    }
}
