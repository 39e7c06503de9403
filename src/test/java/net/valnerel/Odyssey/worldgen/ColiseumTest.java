/*
 * Checks the coliseum structure from the game given by Launch.game(): which biome tag it is
 * limited to, where its start is found in the Nether, the one ColiseumPiece it builds for a chunk,
 * which blocks that piece clears or keeps, and where its template is placed. The second test
 * writes a piece to a tag, reads it back through the registered piece type and places it again. In
 * the first test the six blocks must be written before the piece runs, because the asserts compare
 * against exactly those blocks.
 */
package net.valnerel.Odyssey.worldgen;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.TemplateStructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.worldgen.structure.ColiseumPiece;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The coliseum starts in the Nether, its piece clears the space and places its template, and reloads. */
class ColiseumTest {
    /**
     * The same id, odyssey_cnm:coliseum, is later expected as the template's id, so the structure
     * and its template share one name.
     */
    private static final ResourceKey<Structure> COLISEUM =
            ResourceKey.m_135785_(Registries.f_256944_, new ResourceLocation("odyssey_cnm", "coliseum"));

    @Test
    void coliseumStartsInTheNetherAndItsPieceClearsAndPlaces() {
        StandInGame game = Launch.game();
        ServerLevel nether = game.server.m_129880_(Level.f_46429_);
        ChunkGenerator generator = nether.m_7726_().m_8481_();
        Holder<Structure> coliseum = nether.m_9598_().m_175515_(Registries.f_256944_).m_203636_(COLISEUM).orElseThrow();
        // The biome setting is compared as the tag text, so the structure is limited to biomes in
        // that Nether tag.
        assertEquals("#minecraft:is_nether", coliseum.m_203334_().settings().biomes());

        // The start sits 6 blocks into its chunk, at Y 128.
        Pair<BlockPos, Holder<Structure>> found = generator.m_223037_(nether, HolderSet.m_205809_(coliseum), new BlockPos(40, 70, -12), 3, false);
        // Chunk (2, -1) covers x 32 to 47 and z -16 to -1; 32 + 6 = 38 and -16 + 6 = -10, so the
        // start lies 6 blocks into that chunk on both axes.
        assertEquals(new BlockPos(38, 128, -10), found.getFirst());

        // This is the chunk that holds (38, -10), so the start generated here is the one found
        // above.
        ChunkPos chunk = new ChunkPos(2, -1);
        List<StructurePiece> pieces = coliseum.m_203334_().m_214086_(new Structure.GenerationContext(nether.m_215082_(), chunk, generator))
                .orElseThrow().getPiecesBuilder().pieces();
        // Exactly one piece is expected, and the cast below relies on it being a ColiseumPiece.
        assertEquals(1, pieces.size());
        ColiseumPiece piece = (ColiseumPiece) pieces.get(0);

        // Every test block lies in the start's column x 38, z -10: rack, lava and water above Y
        // 128 are meant to be cleared; bedrock sits at the start's Y 128 and stone at Y 200 are
        // meant to stay; below sits at Y 127, under the start.
        BlockPos rack = new BlockPos(38, 140, -10);
        BlockPos lava = new BlockPos(38, 150, -10);
        BlockPos water = new BlockPos(38, 160, -10);
        BlockPos bedrock = new BlockPos(38, 128, -10);
        BlockPos stone = new BlockPos(38, 200, -10);
        BlockPos below = new BlockPos(38, 127, -10);
        for (Pair<BlockPos, Block> set : List.of(Pair.of(rack, Blocks.f_50134_), Pair.of(lava, Blocks.f_49991_), Pair.of(water, Blocks.f_49990_),
                Pair.of(bedrock, Blocks.f_50752_), Pair.of(stone, Blocks.f_50069_), Pair.of(below, Blocks.f_50134_))) {
            nether.m_7731_(set.getFirst(), set.getSecond().m_49966_(), 3);
        }
        // The piece runs with the bedrock position (38, 128, -10) as its last argument, and that
        // position comes back as the template's only placement.
        piece.m_213694_(nether, new StructureManager(), generator, RandomSource.create(1), piece.boundingBox(), chunk, bedrock);

        assertTrue(nether.m_8055_(rack).m_60795_() && nether.m_8055_(lava).m_60795_() && nether.m_8055_(water).m_60795_());
        assertTrue(nether.m_8055_(bedrock).m_60713_(Blocks.f_50752_), "bedrock stays");
        assertTrue(nether.m_8055_(stone).m_60713_(Blocks.f_50069_), "unlisted blocks stay");
        assertTrue(nether.m_8055_(below).m_60713_(Blocks.f_50134_), "nothing under Y 128 is cleared");
        assertEquals(List.of(bedrock), piece.template().placements());
        assertEquals(new ResourceLocation("odyssey_cnm", "coliseum"), piece.template().id());
    }

    @Test
    void pieceReloadsFromSavedDataAtTheSamePlace() {
        StandInGame game = Launch.game();
        ServerLevel nether = game.server.m_129880_(Level.f_46429_);
        StructurePieceSerializationContext context = new StructurePieceSerializationContext(nether.m_215082_());
        ColiseumPiece piece = new ColiseumPiece(nether.m_215082_(), new ResourceLocation("odyssey_cnm", "coliseum"),
                new BlockPos(100, 40, 200), new StructurePlaceSettings());
        // The tag is written with the same serialization context that is used to read it back.
        CompoundTag saved = piece.createTag(context);

        // Loading goes through the piece type registered in ModStructures, so this also checks
        // that registration.
        StructurePiece loaded = ModStructures.COLISEUM_PIECE.get().load(context, saved);

        assertInstanceOf(ColiseumPiece.class, loaded);
        assertEquals(piece.boundingBox().toString(), loaded.boundingBox().toString());
        TemplateStructurePiece reloaded = (TemplateStructurePiece) loaded;
        // The reloaded piece must hold the very template object the original used, not an equal
        // copy.
        assertSame(piece.template(), reloaded.template());
        // Chunk (6, 12) covers x 96 to 111 and z 192 to 207, which holds (100, 200); the piece was
        // built at Y 40, but the placement recorded is the Y 128 position passed here.
        reloaded.m_213694_(nether, new StructureManager(), nether.m_7726_().m_8481_(), RandomSource.create(1),
                reloaded.boundingBox(), new ChunkPos(6, 12), new BlockPos(100, 128, 200));
        assertEquals(List.of(new BlockPos(100, 128, 200)), reloaded.template().placements());
    }
}
