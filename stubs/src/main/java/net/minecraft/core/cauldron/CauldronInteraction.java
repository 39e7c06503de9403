package net.minecraft.core.cauldron;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the host's CauldronInteraction: what using an item on a cauldron does. */
@FunctionalInterface
public interface CauldronInteraction {
    /** The interactions of an empty cauldron (none are filled in here). */
    Map<Item, CauldronInteraction> f_175606_ = new HashMap<>();

    /** Uses the stack on the cauldron. */
    InteractionResult interact(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
                               ItemStack stack);
}
