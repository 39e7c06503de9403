/*
 * Defines a structure that generates one template piece per start at a fixed height. The start
 * point is the chunk's minimum block corner shifted by 6 on x and z, at Y 128. Generation returns
 * a stub whose callback loads the coliseum template and, if it exists, adds a single ColiseumPiece
 * with no rotation or mirroring and a block-ignore processor. ColiseumPiece pins its height to 128
 * again and clears listed blocks and water in its volume before placing.
 */
package net.valnerel.Odyssey.worldgen.structure;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.valnerel.Odyssey.worldgen.ModStructures;

public class ColiseumStructure extends Structure {

    /**
     * The codec reads only the standard structure settings and hands them to the one-argument
     * constructor.
     */
    public static final Codec<ColiseumStructure> CODEC = Structure.m_226607_(ColiseumStructure::new);
    
    // Offset of the structure start from the chunk's minimum block corner
    private static final int OFFSET_X = 6;
    private static final int OFFSET_Z = 6;

    public ColiseumStructure(StructureSettings pSettings) {
        super(pSettings);
    }

    @Override
    public Optional<GenerationStub> m_214086_(GenerationContext pContext) {
        // For a chunk whose minimum corner is x 32, z 48, the start is (38, 128, 54).
        BlockPos startPos = new BlockPos(
                pContext.f_226628_().m_45604_() + OFFSET_X,
                128, // Pieces always start at Y=128
                pContext.f_226628_().m_45605_() + OFFSET_Z
        );

        // Pieces are built later, when the stub's callback runs with a builder, reusing this
        // context and start position.
        return Optional.of(new GenerationStub(startPos, (structurePiecesBuilder) -> {
            this.generatePieces(structurePiecesBuilder, pContext, startPos);
        }));
    }

    private void generatePieces(StructurePiecesBuilder builder, GenerationContext context, BlockPos pos) {
        StructureTemplateManager templateManager = context.f_226625_();
        ResourceLocation templateLocation = new ResourceLocation("odyssey_cnm", "coliseum");

        Optional<StructureTemplate> optionalTemplate = templateManager.m_230407_(templateLocation);

        // A missing template leaves the builder empty, while the stub is still returned.
        if (optionalTemplate.isPresent()) {
            // These settings use the same processor the piece adds when rebuilt from saved data,
            // so a reloaded piece places the same way.
            StructurePlaceSettings settings = new StructurePlaceSettings()
                    .m_74379_(Rotation.NONE)
                    .m_74377_(Mirror.NONE)
                    .m_74392_(false)
                    .m_74383_(BlockIgnoreProcessor.f_74048_);

            builder.m_142679_(new ColiseumPiece(templateManager, templateLocation, pos, settings));
        }
    }

    @Override
    public StructureType<?> m_213658_() {
        return ModStructures.COLISEUM.get();
    }
}
