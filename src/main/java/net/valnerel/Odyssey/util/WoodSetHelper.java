/*
 * Lets blocks be registered as strippable. On a right click with an axe, it swaps the clicked
 * block for its registered stripped form and keeps the block's axis. It then plays a sound,
 * damages the axe and cancels the event. addStrippable fills the shared map that the click handler
 * reads, so a pair only works after it has been added.
 */
package net.valnerel.Odyssey.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WoodSetHelper {

    /**
     * Keyed by the normal block; adding the same block twice keeps the last stripped block given.
     */
    private static final Map<Block, Block> STRIPPABLES = new HashMap<>();

    public static void addStrippable(Block normal, Block stripped) {
        STRIPPABLES.put(normal, stripped);
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {

        Level level = event.getLevel();

        if (level.m_5776_()) return;
        // Any item that is not an AxeItem leaves the click to normal handling.
        if (!(event.getItemStack().m_41720_() instanceof AxeItem)) return;

        BlockState state = level.m_8055_(event.getPos());

        Block stripped = STRIPPABLES.get(state.m_60734_());
        // Blocks that were never registered return null here and are ignored.
        if (stripped == null) return;

        // Copies the axis value from the old state, so a sideways log stays sideways once
        // stripped.
        level.m_7731_(
                event.getPos(),
                stripped.m_49966_()
                        .m_61124_(RotatedPillarBlock.f_55923_, state.m_61143_(RotatedPillarBlock.f_55923_)),
                11
        );

        level.m_5594_(
                null,
                event.getPos(),
                SoundEvents.f_11688_,
                SoundSource.BLOCKS,
                1.0F,
                1.0F
        );

        // Costs one durability; the callback uses the event's hand when the item breaks.
        event.getItemStack().m_41622_(
                1,
                event.getEntity(),
                p -> p.m_21190_(event.getHand())
        );

        event.setCancellationResult(InteractionResult.SUCCESS);
        // Cancelling with SUCCESS stops the usual handling for this click once the strip is done.
        event.setCanceled(true);
    }
}
