package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

/** Stand-in for the host's BlockItem: the item of a block; using it places the block's state for placement. */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    /** The block this item places. */
    public Block getBlock() {
        return block;
    }

    @Override
    public String getDescriptionId() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? super.getDescriptionId() : "block." + id.m_135827_() + "." + id.m_135815_();
    }

    /**
     * Places the block where the context says (FAIL when that spot is not replaceable, or the block
     * refuses the placement or cannot survive there), calls its m_6402_, and uses up one item unless
     * the player builds instantly (creative).
     */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        BlockPlaceContext place = new BlockPlaceContext(context);
        if (!place.canPlace()) {
            return InteractionResult.FAIL;
        }
        BlockState state = getPlacementState(place);
        Level level = place.m_43725_();
        BlockPos pos = place.m_8083_();
        if (state == null || !state.m_60734_().m_7898_(state, level, pos)) {
            return InteractionResult.FAIL;
        }
        Player player = place.m_43723_();
        ItemStack stack = place.m_43722_();
        level.m_7731_(pos, state, 11);
        BlockState placed = level.m_8055_(pos);
        placed.m_60734_().m_6402_(level, pos, placed, player, stack);
        if (player == null || !player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    /** The state to place, or null to refuse: the block's own state for the placement. */
    @Nullable
    protected BlockState getPlacementState(BlockPlaceContext context) {
        return block.m_5573_(context);
    }
}
