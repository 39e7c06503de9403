package net.minecraft.world.level.block.state;

import java.util.function.Supplier;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Stand-in for the host's BlockBehaviour: a block's settings and the hooks the host calls, with plain defaults. */
public abstract class BlockBehaviour {
    private static final VoxelShape FULL_BLOCK = Shapes.m_83048_(0, 0, 0, 1, 1, 1);

    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    /** The settings this block was made with. */
    public Properties properties() {
        return properties;
    }

    /** A player uses (right-clicks) the block. Passes by default. */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
                                     BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** The block was just placed, replacing oldState. Does nothing by default. */
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
    }

    /**
     * The block is being replaced by newState. Does nothing by default; the level drops the block
     * entity after this call when the block itself changes.
     */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
    }

    /** A scheduled tick for this block is due. Does nothing by default. */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    /** A random tick reached this block. Does nothing by default. */
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    /** Whether random ticks reach this state: as set by the properties. */
    public boolean m_6724_(BlockState state) {
        return properties.isRandomlyTicking();
    }

    /** The outline shape; a full block by default. */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return FULL_BLOCK;
    }

    /** How the block is drawn; a block model by default. */
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    /** The state after a neighbour changed; unchanged by default. */
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level,
                              BlockPos currentPos, BlockPos neighborPos) {
        return state;
    }

    /** The state turned by the rotation; unchanged by default. */
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state;
    }

    /** The state mirrored; unchanged by default. */
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state;
    }

    /** Whether the face towards an adjacent state is hidden; false by default. */
    public boolean m_6104_(BlockState state, BlockState adjacentState, Direction side) {
        return false;
    }

    /** Whether comparators read this block; false by default. */
    public boolean m_7278_(BlockState state) {
        return false;
    }

    /** The signal comparators read; 0 by default. */
    public int m_6782_(BlockState state, Level level, BlockPos pos) {
        return 0;
    }

    /** Whether the block can stay at the position; true by default. */
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    /** A neighbouring block changed. Does nothing by default. */
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos,
                        boolean isMoving) {
    }

    /** Whether the shape is used for light occlusion; false by default. */
    public boolean m_7923_(BlockState state) {
        return false;
    }

    /** Whether sky light passes down through the block; false by default. */
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return false;
    }

    /** The fluid the state holds; none by default. */
    protected FluidState getFluidState(BlockState state) {
        return FluidState.EMPTY;
    }

    /** Tests a state at a position. */
    @FunctionalInterface
    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }

    /** Tests a state at a position with one more argument (such as an entity type). */
    @FunctionalInterface
    public interface StateArgumentPredicate<A> {
        boolean test(BlockState state, BlockGetter level, BlockPos pos, A argument);
    }

    /** Stand-in for the host's BlockBehaviour.Properties: the settings a block is built with. */
    public static class Properties {
        private MapColor mapColor;
        private float destroyTime;
        private float explosionResistance;
        private boolean requiresCorrectToolForDrops;
        private SoundType soundType = SoundType.f_56742_;
        private boolean hasCollision = true;
        private boolean canOcclude = true;
        private boolean isRandomlyTicking;
        private ToIntFunction<BlockState> lightEmission = state -> 0;
        private StateArgumentPredicate<EntityType<?>> isValidSpawn;
        private StatePredicate isRedstoneConductor;
        private StatePredicate isSuffocating;
        private StatePredicate isViewBlocking;
        private boolean forceSolidOn;
        private Supplier<? extends Block> lootFrom;
        private boolean isAir;
        private boolean replaceable;

        private Properties() {
        }

        /** Fresh settings. */
        public static Properties m_284310_() {
            return new Properties();
        }

        /** A copy of another block's settings. */
        public static Properties m_60926_(BlockBehaviour block) {
            Properties from = block.properties;
            Properties copy = new Properties();
            copy.mapColor = from.mapColor;
            copy.destroyTime = from.destroyTime;
            copy.explosionResistance = from.explosionResistance;
            copy.requiresCorrectToolForDrops = from.requiresCorrectToolForDrops;
            copy.soundType = from.soundType;
            copy.hasCollision = from.hasCollision;
            copy.canOcclude = from.canOcclude;
            copy.isRandomlyTicking = from.isRandomlyTicking;
            copy.lightEmission = from.lightEmission;
            copy.isValidSpawn = from.isValidSpawn;
            copy.isRedstoneConductor = from.isRedstoneConductor;
            copy.isSuffocating = from.isSuffocating;
            copy.isViewBlocking = from.isViewBlocking;
            copy.forceSolidOn = from.forceSolidOn;
            copy.isAir = from.isAir;
            copy.replaceable = from.replaceable;
            return copy;
        }

        /** Sets the map colour. */
        public Properties m_284180_(MapColor color) {
            this.mapColor = color;
            return this;
        }

        /** Sets the break time and the explosion resistance. */
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        /** Sets the break time and the explosion resistance to the same value. */
        public Properties m_60978_(float strength) {
            return m_60913_(strength, strength);
        }

        /** The block drops only when broken with the right tool. */
        public Properties m_60999_() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }

        /** Sets the sounds. */
        public Properties m_60918_(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }

        /** The block does not hide its neighbours' faces. */
        public Properties m_60955_() {
            this.canOcclude = false;
            return this;
        }

        /** Entities pass through the block. */
        public Properties m_60910_() {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }

        /** Random ticks reach the block. */
        public Properties m_60977_() {
            this.isRandomlyTicking = true;
            return this;
        }

        /** Sets the light level per state. */
        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        /** Sets which mobs may spawn on the block. */
        public Properties m_60922_(StateArgumentPredicate<EntityType<?>> isValidSpawn) {
            this.isValidSpawn = isValidSpawn;
            return this;
        }

        /** Sets whether the block conducts redstone. */
        public Properties m_60924_(StatePredicate isRedstoneConductor) {
            this.isRedstoneConductor = isRedstoneConductor;
            return this;
        }

        /** Sets whether the block suffocates entities inside it. */
        public Properties m_60960_(StatePredicate isSuffocating) {
            this.isSuffocating = isSuffocating;
            return this;
        }

        /** Sets whether the block blocks the view. */
        public Properties m_60971_(StatePredicate isViewBlocking) {
            this.isViewBlocking = isViewBlocking;
            return this;
        }

        /** The block always counts as solid. */
        public Properties m_280606_() {
            this.forceSolidOn = true;
            return this;
        }

        /** The block uses the loot table of another block. */
        public Properties lootFrom(Supplier<? extends Block> block) {
            this.lootFrom = block;
            return this;
        }

        /** The block is air. */
        public Properties air() {
            this.isAir = true;
            return this;
        }

        /** A placed block may replace this one. */
        public Properties replaceable() {
            this.replaceable = true;
            return this;
        }

        public float getDestroyTime() {
            return destroyTime;
        }

        public boolean requiresCorrectToolForDrops() {
            return requiresCorrectToolForDrops;
        }

        public SoundType getSoundType() {
            return soundType;
        }

        public boolean hasCollision() {
            return hasCollision;
        }

        public boolean isRandomlyTicking() {
            return isRandomlyTicking;
        }

        public int getLightEmission(BlockState state) {
            return lightEmission.applyAsInt(state);
        }

        public boolean isForceSolidOn() {
            return forceSolidOn;
        }

        /** The block whose loot this block uses, or null for its own. */
        public Supplier<? extends Block> getLootFrom() {
            return lootFrom;
        }

        public boolean isAir() {
            return isAir;
        }

        public boolean isReplaceable() {
            return replaceable;
        }
    }
}
