/*
 * Runs a two-block press in which only the lower half owns a block entity, holding two one-item
 * slots, one per half. Right-clicking a half with an item stores one copy in that half's slot, and
 * sneak-clicking hands the item back. Each insert calls checkAndCompress, which starts a press
 * when the lower slot holds one of two items and the upper slot holds a third. startCompression
 * empties both slots, marks both halves EXTENDED and schedules a tick. That tick retracts both
 * halves, drops one REINFORCED_IRON_SHEET and schedules another tick to retry with any slots
 * filled meanwhile.
 */
package net.valnerel.Odyssey.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.valnerel.Odyssey.block.entity.CompressorBlockEntity;
import net.valnerel.Odyssey.item.ModItems;

import org.jetbrains.annotations.Nullable;

public class CompressorBlock extends BaseEntityBlock {
    /**
     * FACING, HALF and EXTENDED stay in step across the two halves: every upper state in this
     * class is built from the lower state with only HALF changed.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.f_61401_;
    public static final BooleanProperty EXTENDED = BooleanProperty.m_61465_("extended");

    /**
     * Boxes are in sixteenths of a block and describe a NORTH-facing press; rotateShape turns them
     * for other facings. In the upper shapes the centre column spans 7 to 15 when retracted and 1
     * to 9 when EXTENDED, so the extended outline shows it pushed down.
     */
    private static final VoxelShape LOWER_SHAPE = Shapes.m_83124_(
            Block.m_49796_(1, 0, 1, 15, 5, 15),
            Block.m_49796_(1, 5, 6.5, 3, 16, 9.5),
            Block.m_49796_(13, 5, 6.5, 15, 16, 9.5),
            Block.m_49796_(1.5, 5, 1.5, 14.5, 7, 14.5)
    );

    private static final VoxelShape UPPER_SHAPE = Shapes.m_83124_(
            Block.m_49796_(1.5, 9, 3.5, 14.5, 13, 12.5),
            Block.m_49796_(4.5, 13, 4.5, 11.5, 16, 11.5),
            Block.m_49796_(3, 14, 3, 13, 15, 13),
            Block.m_49796_(1, 0, 6.5, 3, 12, 9.5),
            Block.m_49796_(13, 0, 6.5, 15, 12, 9.5),
            Block.m_49796_(5.5, 7, 5.5, 10.5, 15, 10.5),
            Block.m_49796_(4.5, 4, 4.5, 11.5, 7, 11.5)
    );

    private static final VoxelShape UPPER_EXTENDED_SHAPE = Shapes.m_83124_(
            Block.m_49796_(1.5, 9, 3.5, 14.5, 13, 12.5),
            Block.m_49796_(4.5, 13, 4.5, 11.5, 16, 11.5),
            Block.m_49796_(3, 14, 3, 13, 15, 13),
            Block.m_49796_(1, 0, 6.5, 3, 12, 9.5),
            Block.m_49796_(13, 0, 6.5, 15, 12, 9.5),
            Block.m_49796_(5.5, 1, 5.5, 10.5, 9, 10.5)
    );

    /**
     * The extended lower shape adds a column from 6 to 17, which reaches one sixteenth above the
     * block, and a plate from 7 to 10.
     */
    private static final VoxelShape LOWER_EXTENDED_SHAPE = Shapes.m_83124_(
            Block.m_49796_(1.5, 5, 1.5, 14.5, 7, 14.5),
            Block.m_49796_(1, 5, 6.5, 3, 16, 9.5),
            Block.m_49796_(13, 5, 6.5, 15, 16, 9.5),
            Block.m_49796_(1, 0, 1, 15, 5, 15),
            Block.m_49796_(6, 10, 6, 10, 17, 10),
            Block.m_49796_(4.5, 7, 4.5, 11.5, 10, 11.5)
    );

    public CompressorBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state is a retracted lower half facing NORTH; m_5573_ replaces it on
        // placement.
        this.m_49959_((this.f_49792_.m_61090_())
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(HALF, DoubleBlockHalf.LOWER)
                .m_61124_(EXTENDED, false));
    }

    @Override
    public boolean m_6104_(BlockState pState, BlockState pAdjacentBlockState, Direction pSide) {
        return false;
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    /**
     * Only the lower half gets a block entity, so every slot lookup in this class goes through the
     * lower position (controllerPos or targetPos).
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return pState.m_61143_(HALF) == DoubleBlockHalf.LOWER ? new CompressorBlockEntity(pPos, pState) : null;
    }

    /**
     * There is no block-entity ticker, so all timing runs through the scheduled block ticks in
     * startCompression and m_213897_.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        return null;
    }

    @Override
    public boolean m_7278_(BlockState pState) { return true; }

    /**
     * Reads the slots from the lower half whichever half is asked, so both halves give the same
     * value: 7 per filled slot, e.g. 0, 7 or 14 for none, one or both. If the lower block entity
     * is missing, it gives 0.
     */
    @Override
    public int m_6782_(BlockState pState, Level pLevel, BlockPos pPos) {
        BlockPos targetPos = pState.m_61143_(HALF) == DoubleBlockHalf.UPPER ? pPos.m_7495_() : pPos;
        BlockEntity be = pLevel.m_7702_(targetPos);
        if (be instanceof CompressorBlockEntity compressor) {
            int items = 0;
            if (!compressor.getLowerItem().m_41619_()) items++;
            if (!compressor.getUpperItem().m_41619_()) items++;
            return items * 7;
        }
        return 0;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING, HALF, EXTENDED);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Direction direction = pState.m_61143_(FACING);
        DoubleBlockHalf half = pState.m_61143_(HALF);
        boolean extended = pState.m_61143_(EXTENDED);

        VoxelShape baseShape;
        if (half == DoubleBlockHalf.LOWER) {
            baseShape = extended ? LOWER_EXTENDED_SHAPE : LOWER_SHAPE;
        } else {
            baseShape = extended ? UPPER_EXTENDED_SHAPE : UPPER_SHAPE;
        }

        return rotateShape(direction, baseShape);
    }

    /**
     * Turns a shape a quarter-turn at a time about the block's vertical centre line, repeated
     * times times. times is FACING's index minus NORTH's, plus 4 to stay non-negative, then modulo
     * 4. NORTH itself gives 0 and returns the shape unchanged, while an index difference of -1
     * gives (-1+4)%4 = 3 turns.
     */
    private VoxelShape rotateShape(Direction direction, VoxelShape shape) {
        // The shapes are held in an array because the lambda below cannot reassign locals: slot 0
        // is the shape being turned, and slot 1 collects the union of turned boxes.
        VoxelShape[] buffer = new VoxelShape[]{shape, Shapes.m_83040_()};
        int times = (direction.m_122416_() - Direction.NORTH.m_122416_() + 4) % 4;

        for (int i = 0; i < times; i++) {
            // Each box maps to x' = 1 - z and z' = x, with y unchanged; e.g. a box spanning x
            // 0..0.25 and z 0..1 becomes x 0..1 and z 0..0.25.
            buffer[0].m_83286_((minX, minY, minZ, maxX, maxY, maxZ) ->
                    buffer[1] = Shapes.m_83110_(buffer[1],
                            Shapes.m_83048_(1 - maxZ, minY, minX, 1 - minZ, maxY, maxX)
                    )
            );
            buffer[0] = buffer[1];
            // Resetting here makes the next pass start its union empty rather than adding onto the
            // shape just turned.
            buffer[1] = Shapes.m_83040_();
        }
        return buffer[0];
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        BlockPos pos = pContext.m_8083_();
        Level level = pContext.m_43725_();

        // The press needs two blocks, so placement is refused (null) unless the row above is
        // within the build limit and the block there can be replaced by this placement. The press
        // is set to face back toward the placer.
        if (pos.m_123342_() < level.m_151558_() - 1 && level.m_8055_(pos.m_7494_()).m_60629_(pContext)) {
            return this.m_49966_()
                    .m_61124_(FACING, pContext.m_8125_().m_122424_())
                    .m_61124_(HALF, DoubleBlockHalf.LOWER)
                    .m_61124_(EXTENDED, false);
        }

        return null;
    }

    @Override
    public void m_6402_(Level pLevel, BlockPos pPos, BlockState pState, LivingEntity pPlacer, ItemStack pStack) {
        // Puts the upper half above with the same FACING and EXTENDED; m_5573_ has already checked
        // that spot.
        pLevel.m_7731_(pPos.m_7494_(), pState.m_61124_(HALF, DoubleBlockHalf.UPPER), 3);
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // This runs only when the block is replaced by a different block, not when EXTENDED or
        // another property changes. Without the check, every press and retract would drop the
        // slots and break the other half.
        if (!pState.m_60713_(pNewState.m_60734_())) {
            // Only the lower position holds a block entity, so items drop there. Breaking the
            // upper half still drops them, because the next step removes the lower half, whose own
            // removal runs this method.
            BlockEntity be = pLevel.m_7702_(pPos);
            if (be instanceof CompressorBlockEntity compressor) {
                if (!compressor.getLowerItem().m_41619_()) Block.m_49840_(pLevel, pPos, compressor.getLowerItem());
                if (!compressor.getUpperItem().m_41619_()) Block.m_49840_(pLevel, pPos, compressor.getUpperItem());
            }

            // Removes the other half without drops, so no half is left standing alone.
            if (pState.m_61143_(HALF) == DoubleBlockHalf.LOWER) pLevel.m_46961_(pPos.m_7494_(), false);
            else pLevel.m_46961_(pPos.m_7495_(), false);
        }
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The client only reports success; slot changes happen on the server.
        if (pLevel.f_46443_) return InteractionResult.SUCCESS;

        // Both halves act on the lower half's block entity, while clickedHalf still picks which
        // slot is used.
        BlockPos controllerPos = pState.m_61143_(HALF) == DoubleBlockHalf.LOWER ? pPos : pPos.m_7495_();
        BlockEntity be = pLevel.m_7702_(controllerPos);

        if (!(be instanceof CompressorBlockEntity compressorEntity)) {
            return InteractionResult.PASS;
        }

        ItemStack heldItem = pPlayer.m_21120_(pHand);
        DoubleBlockHalf clickedHalf = pState.m_61143_(HALF);

        // Extraction Logic: Sneak + Click
        if (pPlayer.m_6144_()) {
            // Sneaking takes back the clicked half's item. A sneak-click on a half whose slot is
            // empty returns PASS, so the held item is not inserted.
            if (clickedHalf == DoubleBlockHalf.LOWER && !compressorEntity.getLowerItem().m_41619_()) {
                pPlayer.m_36356_(compressorEntity.getLowerItem());
                compressorEntity.setLowerItem(ItemStack.f_41583_);
                // Sends a block update at the lower position so clients receive the changed slot.
                pLevel.m_7260_(controllerPos, pLevel.m_8055_(controllerPos), pLevel.m_8055_(controllerPos), 3);
                return InteractionResult.SUCCESS;
            }
            if (clickedHalf == DoubleBlockHalf.UPPER && !compressorEntity.getUpperItem().m_41619_()) {
                pPlayer.m_36356_(compressorEntity.getUpperItem());
                compressorEntity.setUpperItem(ItemStack.f_41583_);
                pLevel.m_7260_(controllerPos, pLevel.m_8055_(controllerPos), pLevel.m_8055_(controllerPos), 3);
                return InteractionResult.SUCCESS;
            }
            return InteractionResult.PASS;
        }

        // Insertion Logic: Preserves NBT/Lore
        if (!heldItem.m_41619_()) {
            if (clickedHalf == DoubleBlockHalf.LOWER && compressorEntity.getLowerItem().m_41619_()) {
                ItemStack stackToPlace = heldItem.m_41777_();
                stackToPlace.m_41764_(1);
                compressorEntity.setLowerItem(stackToPlace);

                if (!pPlayer.m_7500_()) {
                    heldItem.m_41774_(1);
                }
                // Every insertion tries to start a press right away, using the current lower
                // state.
                checkAndCompress(pLevel, controllerPos, pLevel.m_8055_(controllerPos));
                return InteractionResult.SUCCESS;
            }

            if (clickedHalf == DoubleBlockHalf.UPPER && compressorEntity.getUpperItem().m_41619_()) {
                ItemStack stackToPlace = heldItem.m_41777_();
                stackToPlace.m_41764_(1);
                compressorEntity.setUpperItem(stackToPlace);

                if (!pPlayer.m_7500_()) {
                    heldItem.m_41774_(1);
                }
                checkAndCompress(pLevel, controllerPos, pLevel.m_8055_(controllerPos));
                return InteractionResult.SUCCESS;
            }
        }

        return InteractionResult.PASS;
    }

    private void checkAndCompress(Level pLevel, BlockPos pPos, BlockState pState) {
        // Returns on the client and while the press is EXTENDED, so a running press is never
        // restarted. Slots filled meanwhile wait for the retry tick after retraction.
        if (pLevel.f_46443_ || pState.m_61143_(EXTENDED)) return;

        BlockEntity be = pLevel.m_7702_(pPos);
        if (be instanceof CompressorBlockEntity compressorEntity) {
            ItemStack lowerItem = compressorEntity.getLowerItem();
            ItemStack upperItem = compressorEntity.getUpperItem();

            // The lower slot must hold one of two particular items and the upper slot a third. Any
            // other pairing leaves both items in place.
            boolean shouldCompress = !lowerItem.m_41619_()
                    && (lowerItem.m_150930_(Items.f_41913_) || lowerItem.m_150930_(Items.f_42416_))
                    && !upperItem.m_41619_()
                    && upperItem.m_150930_(Items.f_42025_);

            if (shouldCompress) startCompression(pLevel, pPos, pState, compressorEntity);
        }
    }

    private void startCompression(Level pLevel, BlockPos pPos, BlockState pState, CompressorBlockEntity compressorEntity) {
        // The slots are cleared before any state change, so the inputs are consumed now even
        // though the sheet drops only when the tick retracts the press.
        compressorEntity.clearItems();

        pLevel.m_7731_(pPos, pState.m_61124_(EXTENDED, true), 3);
        // The upper state is built from the lower state, so it keeps FACING and differs only in
        // HALF.
        pLevel.m_7731_(pPos.m_7494_(), pState.m_61124_(HALF, DoubleBlockHalf.UPPER).m_61124_(EXTENDED, true), 3);

        pLevel.m_5594_(null, pPos, SoundEvents.f_12312_, SoundSource.BLOCKS, 1.0f, 1.0f);

        if (pLevel instanceof ServerLevel serverLevel) {
            for (int i = 0; i < 10; i++) {
                // Ten particle spawns at the centre of the upper block: x and z plus 0.5, y plus
                // 1.5 from the lower position.
                serverLevel.m_8767_(ParticleTypes.f_123762_, pPos.m_123341_() + 0.5, pPos.m_123342_() + 1.5, pPos.m_123343_() + 0.5, 1, 0.2, 0.2, 0.2, 0.02);
            }
        }
        // The retract is scheduled 30 ticks ahead on the lower position, and m_213897_ finishes
        // the press.
        pLevel.m_186460_(pPos, this, 30);
    }

    @Override
    public void m_213897_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // Only the lower half acts on a tick; an upper-half tick does nothing.
        if (pState.m_61143_(HALF) == DoubleBlockHalf.LOWER && pState.m_61143_(EXTENDED)) {
            // EXTENDED is cleared before the retry tick, because checkAndCompress returns early
            // while it is set.
            pLevel.m_7731_(pPos, pState.m_61124_(EXTENDED, false), 3);
            pLevel.m_7731_(pPos.m_7494_(), pState.m_61124_(HALF, DoubleBlockHalf.UPPER).m_61124_(EXTENDED, false), 3);
            pLevel.m_5594_(null, pPos, SoundEvents.f_12311_, SoundSource.BLOCKS, 1.0f, 1.0f);

            Direction direction = pState.m_61143_(FACING);
            // The output spot is one block on the side opposite FACING, raised one level to the
            // upper half's height; e.g. facing NORTH at y 64, the sheet drops one block south at y
            // 65.
            BlockPos outputPos = pPos.m_121945_(direction.m_122424_()).m_7494_();
            Block.m_49840_(pLevel, outputPos, new ItemStack(ModItems.REINFORCED_IRON_SHEET.get()));
            // Slots filled while the press was out are tried once it is back.
            pLevel.m_186460_(pPos, this, 1);
        } else if (pState.m_61143_(HALF) == DoubleBlockHalf.LOWER && !pState.m_61143_(EXTENDED)) {
            // A retracted lower half, as on the retry tick scheduled above, checks its slots
            // again.
            checkAndCompress(pLevel, pPos, pState);
        }
    }
}
