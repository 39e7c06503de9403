package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;

/**
 * Stand-in for the host's ServerPlayerGameMode: what the server does when its player right-clicks
 * a block with a stack in hand or breaks a block.
 */
public class ServerPlayerGameMode {
    protected final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    /**
     * A right click on the hit block: PlayerInteractEvent.RightClickBlock is posted (cancelled, the
     * click gives its cancellation result); then the block is used, unless the player sneaks while
     * holding something; if the block did not act, the stack is used on the block.
     */
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand,
                                       BlockHitResult hit) {
        BlockPos pos = hit.m_82425_();
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, hit);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return event.getCancellationResult();
        }
        boolean holding = !player.m_21205_().m_41619_() || !player.m_21206_().m_41619_();
        if (!(player.m_6144_() && holding)) {
            BlockState state = level.m_8055_(pos);
            InteractionResult result = state.m_60734_().m_6227_(state, level, pos, player, hand, hit);
            if (result.consumesAction()) {
                return result;
            }
        }
        if (stack.m_41619_()) {
            return InteractionResult.PASS;
        }
        return stack.m_41720_().m_6225_(new UseOnContext(player, hand, hit));
    }

    /**
     * A right click in the air (or after a click on a block that passed): the stack's item is used,
     * and the stack it hands back takes the hand's place.
     */
    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(level, player, hand);
        if (result.getObject() != stack) {
            player.setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, result.getObject());
        }
        return result.getResult();
    }

    /**
     * The player breaks the block: BlockEvent.BreakEvent is posted (cancelled, the block stays);
     * the held item may refuse to hit it; the block is replaced by air (its onRemove runs); then,
     * unless the player is in creative mode and when the held tool may harvest it, the block's
     * m_6240_ gives its drops.
     */
    public boolean destroyBlock(BlockPos pos) {
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_() || MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player))) {
            return false;
        }
        ItemStack tool = player.m_21205_();
        if (!tool.m_41619_() && !tool.m_41720_().m_6777_(state, level, pos, player)) {
            return false;
        }
        BlockEntity blockEntity = level.m_7702_(pos);
        Block block = state.m_60734_();
        boolean removed = level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        if (player.m_7500_()) {
            return true;
        }
        boolean canHarvest = !block.properties().requiresCorrectToolForDrops()
                || (!tool.m_41619_() && tool.m_41720_().isCorrectToolForDrops(tool, state));
        if (removed && canHarvest) {
            block.m_6240_(level, player, pos, state, blockEntity, tool.m_41777_());
        }
        return removed;
    }
}
