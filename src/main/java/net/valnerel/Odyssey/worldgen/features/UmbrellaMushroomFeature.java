/*
 * Grows a tall mushroom: a one-block-wide stem of 15 to 18 blocks topped by a flat, roughly round
 * cap. The placement method first checks the ground block under the origin, then the column above,
 * and writes blocks only after both checks pass. A rejected spot therefore returns false with the
 * world untouched. Stem height is drawn before the column check because the length of that check
 * depends on it.
 */
package net.valnerel.Odyssey.worldgen.features;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.valnerel.Odyssey.block.ModBlocks;

public class UmbrellaMushroomFeature extends Feature<NoneFeatureConfiguration> {

    public UmbrellaMushroomFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos pos = context.m_159777_();
        RandomSource random = context.m_225041_();

        // Only place on one of the allowed ground blocks
        BlockState below = level.m_8055_(pos.m_7495_());
        // The block under the origin must match one of the three listed blocks; anything else,
        // including air, rejects the spot.
        if (!below.m_60713_(Blocks.f_50440_) && !below.m_60713_(Blocks.f_50493_) && !below.m_60713_(Blocks.f_50599_)) {
            return false;
        }

        // Check that the column above is clear (stem height plus 8 blocks)
        int height = 15 + random.m_188503_(4);
        // The y > 0 test exempts the origin block, since the stem's first block overwrites it. For
        // a height of 16, this tests blocks 1 through 23 above the origin: the stem, the cap layer
        // at 16, and seven more.
        for (int y = 0; y < height + 8; y++) {
            BlockPos checkPos = pos.m_6630_(y);
            if (!level.m_8055_(checkPos).m_60795_() && y > 0) {
                return false;
            }
        }

        // Generate the mushroom
        int capRadius = 2 + random.m_188503_(4); // Cap radius between 2-5 blocks
        BlockState stemBlock = ModBlocks.UMBRELLA_MUSHROOM_STEM.get().m_49966_();

        // Place the stem
        for (int y = 0; y < height; y++) {
            BlockPos stemPos = pos.m_6630_(y);
            // The stem fills the origin and the next height-1 blocks, ending just under the cap
            // layer.
            level.m_7731_(stemPos, stemBlock, 2);
        }

        // Place the cap at the top
        BlockState capBlock = ModBlocks.UMBRELLA_CAP.get().m_49966_();
        // The cap layer sits one block above the stem's top block, centred on the column.
        BlockPos capStart = pos.m_6630_(height);

        // Create a flat circular cap
        for (int x = -capRadius; x <= capRadius; x++) {
            for (int z = -capRadius; z <= capRadius; z++) {
                double distance = Math.sqrt(x * x + z * z);
                // The extra 0.5 rounds the disc outward. With radius 2, offset (2, 1) at about
                // 2.24 is kept, while the corner (2, 2) at about 2.83 is dropped.
                if (distance <= capRadius + 0.5) {
                    BlockPos capPos = capStart.m_7918_(x, 0, z);
                    level.m_7731_(capPos, capBlock, 2);
                }
            }
        }

        return true;
    }
}
