package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/** Stand-in for the host's Structure: a structure finds its start in a chunk and builds its pieces. */
public abstract class Structure {
    private final StructureSettings settings;

    protected Structure(StructureSettings settings) {
        this.settings = settings;
    }

    /** A codec that builds the structure from the common settings alone. */
    public static <S extends Structure> Codec<S> m_226607_(Function<StructureSettings, S> factory) {
        return new SettingsCodec<>(factory);
    }

    public StructureSettings settings() {
        return settings;
    }

    /** Where the structure starts in the context's chunk and how its pieces are built, if it starts there. */
    public abstract Optional<GenerationStub> m_214086_(GenerationContext context);

    /** The structure's type. */
    public abstract StructureType<?> m_213658_();

    /**
     * Stand-in for the host's Structure.StructureSettings: the common settings as the data gives
     * them (the biomes or biome tag it may start in, its generation step, its terrain adaptation).
     */
    public record StructureSettings(String biomes, String step, String terrainAdaptation) {
    }

    /** The codec of a structure made from the common settings alone. */
    public static final class SettingsCodec<S extends Structure> implements Codec<S> {
        private final Function<StructureSettings, S> factory;

        SettingsCodec(Function<StructureSettings, S> factory) {
            this.factory = factory;
        }

        /** The structure with the settings. */
        public S build(StructureSettings settings) {
            return factory.apply(settings);
        }
    }

    /** Stand-in for the host's Structure.GenerationContext: what a structure start is looked for with. */
    public record GenerationContext(StructureTemplateManager f_226625_, ChunkPos f_226628_, ChunkGenerator generator) {
    }

    /** Stand-in for the host's Structure.GenerationStub: a start position and how its pieces are built. */
    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {

        /** The pieces, built now. */
        public StructurePiecesBuilder getPiecesBuilder() {
            StructurePiecesBuilder builder = new StructurePiecesBuilder();
            generator.accept(builder);
            return builder;
        }
    }
}
