/*
 * Places one of several saved tree templates on suitable ground. The feature entry point shifts
 * the target by (-5, -1, -5) and samples the ground under a 7 by 7 square around the target. It
 * gives up unless at least 80% of that ground is acceptable, then hands the shifted corner to
 * placeStructure. placeStructure picks a template name, loads it from the template manager and
 * stamps it with a random rotation about the template's column 5, 5. A missing template or any
 * exception during placement yields false instead of propagating.
 */
package net.valnerel.Odyssey.worldgen.features;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class YbrialTreeStructureFeature extends Feature<NoneFeatureConfiguration> {

    /**
     * Ordinary variants, picked uniformly when the heart tree is not chosen.
     */
    private static final String[] TREE_VARIANTS = {
        "ybrial_tree_1",
        "ybrial_tree_2",
        "ybrial_tree_3",
        "ybrial_tree_4",
        "ybrial_tree_5"
    };

    /**
     * Chosen instead of the ordinary variants on a 10% roll, and only when heart trees are
     * allowed.
     */
    private static final String TREE_WITH_HEART = "ybrial_tree_heart";

    /**
     * Fixed per feature instance and passed to placeStructure on every placement; when false, the
     * heart template is never tried.
     */
    private final boolean allowHeartVariant;

    public YbrialTreeStructureFeature(Codec<NoneFeatureConfiguration> codec, boolean allowHeartVariant) {
        super(codec);
        this.allowHeartVariant = allowHeartVariant;
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos pos = context.m_159777_();
        RandomSource random = context.m_225041_();

        // Offset the placement position by (-5, -1, -5) to center the structure on the targeted block
        BlockPos structurePos = pos.m_7918_(-5, -1, -5);

        // Check if base is reasonably solid (80% threshold)
        int solidBlocks = 0;
        int totalChecked = 0;
        
        // x and z run from 2 to 8 off the shifted corner, which is -3 to 3 off the target, giving
        // 49 columns. Each sample is the block one below checkPos, two below the target's height.
        for (int x = 2; x <= 8; x++) {
            for (int z = 2; z <= 8; z++) {
                BlockPos checkPos = structurePos.m_7918_(x, 0, z);
                BlockState below = level.m_8055_(checkPos.m_7495_());
                
                totalChecked++;
                
                // Count allowed ground blocks
                if (below.m_60713_(net.minecraft.world.level.block.Blocks.f_50440_) ||
                    below.m_60713_(net.minecraft.world.level.block.Blocks.f_50493_) ||
                    below.m_60713_(net.minecraft.world.level.block.Blocks.f_50599_) ||
                    below.m_60713_(net.minecraft.world.level.block.Blocks.f_50069_) ||
                    below.m_280296_()) { // Any solid block
                    // A block counts once even if it meets several of the conditions.
                    solidBlocks++;
                }
            }
        }
        
        float solidPercent = (float) solidBlocks / totalChecked;
        
        // With 49 samples, 40 acceptable blocks pass (about 0.816) and 39 fail (about 0.796).
        if (solidPercent < 0.80f) {
            return false;
        }

        // The shifted corner, not the original target, becomes the template origin.
        return placeStructure(level, structurePos, random, allowHeartVariant);
    }

    /**
     * Places a tree structure at the given position
     */
    public static boolean placeStructure(WorldGenLevel level, BlockPos pos, RandomSource random, boolean allowHeartVariant) {
        try {
            StructureTemplateManager templateManager = level.m_6018_().m_215082_();

            // Select structure variant
            String selectedVariant;
            // When allowed, heart trees take about 10% of placements. The remaining rolls split
            // evenly over the five variants, about 18% each.
            if (allowHeartVariant && random.m_188501_() < 0.1f) {
                selectedVariant = TREE_WITH_HEART;
            } else {
                selectedVariant = TREE_VARIANTS[random.m_188503_(TREE_VARIANTS.length)];
            }

            // Names are looked up under the odyssey_cnm namespace, so each variant id must match a
            // saved template there.
            ResourceLocation structureLocation = new ResourceLocation("odyssey_cnm", selectedVariant);
            Optional<StructureTemplate> templateOptional = templateManager.m_230407_(structureLocation);

            // An absent template ends the placement with false and no blocks changed.
            if (templateOptional.isEmpty()) {
                return false;
            }

            StructureTemplate template = templateOptional.get();

            // Random rotation for variety
            Rotation rotation = Rotation.m_221990_(random);

            StructurePlaceSettings settings = new StructurePlaceSettings()
                    .m_74379_(rotation)
                    .m_74377_(Mirror.NONE)
                    .m_74385_(new BlockPos(5, 0, 5))
                    .m_74392_(true); // Ignore entities

            // The rotation turns the template about its column 5, 5 from pos, the centre of the
            // sampled ground square, so the tree stays over the ground that was checked.
            template.m_230328_(level, pos, pos, settings, random, 2);
            // True means the template call finished without throwing.
            return true;

        } catch (Exception e) {
            // Treat any placement error as a failed placement
            return false;
        }
    }
}
