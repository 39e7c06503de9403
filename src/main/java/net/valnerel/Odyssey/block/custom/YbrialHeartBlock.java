/*
 * Directional full-cube block backed by a YbrialHeartBlockEntity. A player activates it by using a
 * SILVAN_ESSENCE_BOTTLE inside a narrow time window, paying one bottle unless m_7500_ is true.
 * Activation sets the entity's flag, plays HEART_CATALIST and draws a spiral of particles. The
 * same flag drives the other paths: getLightEmission returns 8 instead of 5 once it is set, and
 * replacing the block while it is unset plays TIME_OUT and applies CURSED to nearby players.
 * Per-tick work goes to YbrialHeartBlockEntity.tick through the ticker built for YBRIAL_HEART_BE.
 */
package net.valnerel.Odyssey.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.valnerel.Odyssey.block.entity.ModBlockEntities;
import net.valnerel.Odyssey.block.entity.YbrialHeartBlockEntity;
import net.valnerel.Odyssey.effect.ModEffects;
import net.valnerel.Odyssey.item.ModItems;
import net.valnerel.Odyssey.sound.ModSounds;

import org.jetbrains.annotations.Nullable;

public class YbrialHeartBlock extends BaseEntityBlock {
    /**
     * Facing stored in each state; declared in m_7926_ and given NORTH as its default in the
     * constructor.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * Spans the whole 0 to 16 range on every axis, so m_5940_ returns the same shape for every
     * state and facing.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(
            0, 0, 0, 16, 16, 16
    );

    public YbrialHeartBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Facing comes from context.m_8125_() passed through m_122424_ and stays so until the
        // block is rotated or mirrored.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    /**
     * Rotation and mirroring only remap FACING, the sole property this block declares.
     */
    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Without this registration, the m_61124_ calls on FACING in the constructor and m_5573_
        // would have no property to set.
        builder.m_61104_(FACING);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // When m_5776_ is true the call ends with SUCCESS before any check, so the cast to
        // ServerLevel further down is reached only when it is false.
        if (level.m_5776_()) {
            return InteractionResult.SUCCESS;
        }

        // The heart can only be activated in a short window around midnight
        long timeOfDay = level.m_46468_() % 24000;
        // Example: a value of 42100 gives 42100 % 24000 = 18100, inside the 18000 to 18500 window;
        // 18600 falls outside and yields PASS, as does any negative remainder.
        boolean isNight = timeOfDay >= 18000 && timeOfDay <= 18500;

        if (!isNight) {
            return InteractionResult.PASS;
        }

        // Only the stack in the hand used is checked; holding any other item returns PASS with no
        // effect.
        if (!player.m_21120_(hand).m_150930_(ModItems.SILVAN_ESSENCE_BOTTLE.get())) {
            return InteractionResult.PASS;
        }
        BlockEntity be = level.m_7702_(pos);
        if (be instanceof YbrialHeartBlockEntity heartBE) {
            // Once activated, the heart refuses further bottles and none is consumed.
            if (heartBE.isActivated()) {
                return InteractionResult.PASS;
            }
            // Players for whom m_7500_ is true keep their bottle; everyone else loses one item
            // from the held stack.
            if (!player.m_7500_()) {
                player.m_21120_(hand).m_41774_(1);
            }
            // The flag is set before the sound and particles, and it is the value getLightEmission
            // and m_6810_ read later.
            heartBE.activate();
            level.m_5594_(null, pos, ModSounds.HEART_CATALIST.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
            spawnMagicParticles((ServerLevel) level, pos);

            return InteractionResult.SUCCESS;
        }

        // Reached when the block entity at pos is missing or of another type; nothing is consumed.
        return InteractionResult.PASS;
    }

    /**
     * Draws 50 points on a rising spiral, two particle types per point, then a burst of 20 at the
     * block centre. For i = 10 the angle is 3.0 plus 0.2 times m_188500_, the radius 1.0 and the
     * height 1.3 above pos; by i = 49 the radius reaches 1.78 and the height 5.2.
     */
    private void spawnMagicParticles(ServerLevel level, BlockPos pos) {
        RandomSource random = level.f_46441_;
        for (int i = 0; i < 50; i++) {
            double angle = i * 0.3 + random.m_188500_() * 0.2;
            double radius = 0.8 + i * 0.02;
            double height = i * 0.1;
            double x = pos.m_123341_() + 0.5 + Math.cos(angle) * radius;
            double y = pos.m_123342_() + 0.3 + height;
            double z = pos.m_123343_() + 0.5 + Math.sin(angle) * radius;
            level.m_8767_(ParticleTypes.f_123809_, x, y, z, 1, 0, 0.05, 0, 0.02);
            level.m_8767_(ParticleTypes.f_123745_, x, y, z, 1, 0, 0.05, 0, 0.01);
        }
        for (int i = 0; i < 20; i++) {
            // Each burst call spawns one particle with offsets from m_188583_ scaled by 0.3 on
            // each axis and a speed of 0.1.
            level.m_8767_(ParticleTypes.f_175827_,
                    pos.m_123341_() + 0.5,
                    pos.m_123342_() + 0.5,
                    pos.m_123343_() + 0.5,
                    1,
                    random.m_188583_() * 0.3,
                    random.m_188583_() * 0.3,
                    random.m_188583_() * 0.3,
                    0.1);
        }
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Acts only when the block itself is replaced, not when this block merely changes state;
        // the entity is read here, before super.m_6810_ is called.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof YbrialHeartBlockEntity heartBE) {
                // A heart removed while not activated, with m_5776_ false, plays TIME_OUT and
                // gives every Player inside new AABB(pos) grown by m_82400_(10.0) a CURSED effect
                // of duration 400 and amplifier 0. An activated heart is removed silently.
                if (!heartBE.isActivated() && !level.m_5776_()) {
                    level.m_5594_(null, pos, ModSounds.TIME_OUT.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
                    level.m_45976_(Player.class,
                            new AABB(pos).m_82400_(10.0))
                            .forEach(player -> {
                                player.m_7292_(new MobEffectInstance(
                                        ModEffects.CURSED.get(), 400, 0));
                            });
                }
            }
        }
        // Runs on every path, so the parent's removal handling is never skipped.
        super.m_6810_(state, level, pos, newState, isMoving);
    }


    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
        BlockEntity be = level.m_7702_(pos);
        if (be instanceof YbrialHeartBlockEntity heartBE) {
            return heartBE.isActivated() ? 8 : 5;
        }
        return 5;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new YbrialHeartBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(
            Level level, BlockState state, BlockEntityType<T> type) {
        // Hands the requested type, YBRIAL_HEART_BE and a lambda forwarding all four arguments to
        // YbrialHeartBlockEntity.tick to m_152132_, and returns its result unchanged.
        return m_152132_(type, ModBlockEntities.YBRIAL_HEART_BE.get(),
                (tickLevel, tickPos, tickState, tickEntity) ->
                        YbrialHeartBlockEntity.tick(tickLevel, tickPos, tickState, tickEntity));
    }
}
