/*
 * Builds a surface rule for the Ybrial forest biome from two block-state rules, dirt and grass
 * block. makeRules nests everything under the biome condition. Inside it, one floor-level
 * condition is paired with a sequence that puts the underwater dirt rule ahead of grass, and
 * another is paired with plain dirt.
 */
package net.valnerel.Odyssey.worldgen;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.valnerel.Odyssey.biomes.ModBiomes;

public class ModSurfaceRules {
    // 2 kinds of blocks we will be handling below
    private static final SurfaceRules.RuleSource DIRT = makeStateRule(Blocks.f_50493_);
    private static final SurfaceRules.RuleSource GRASS_BLOCK = makeStateRule(Blocks.f_50440_);


    public static SurfaceRules.RuleSource makeRules() {
        // The array holds only YBRIAL_FOREST, so no other biome is matched by this rule.
        SurfaceRules.ConditionSource isYbrialForest = SurfaceRules.m_189416_(new ResourceKey[]{ModBiomes.YBRIAL_FOREST});
        SurfaceRules.ConditionSource underWater = SurfaceRules.m_189392_(SurfaceRules.m_189382_(-1, 0));


        SurfaceRules.RuleSource onDirtUnderWater = SurfaceRules.m_189394_(underWater, DIRT);
        SurfaceRules.RuleSource surfaceSequence = SurfaceRules.m_198272_(onDirtUnderWater, GRASS_BLOCK);

        return SurfaceRules.m_189394_(isYbrialForest, SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.f_189375_,
                surfaceSequence), SurfaceRules.m_189394_(SurfaceRules.f_189376_, DIRT)));

    }



    // Helper method for returning a rule source that places the particular block state.

    private static SurfaceRules.RuleSource makeStateRule(Block block) {
        return SurfaceRules.m_189390_(block.m_49966_());
    }


}
