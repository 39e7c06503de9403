/*
 * Places a custom boat where the player's line of sight meets a block, with or without a chest
 * depending on a flag fixed at construction. Fluid surfaces count as hits. The entity is created
 * only when the level's f_46443_ flag is false. The stat increment, the stack shrink and the
 * result are applied on every block hit.
 */
package net.valnerel.Odyssey.item.custom;

import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.valnerel.Odyssey.entity.custom.YbrialBoatEntity;
import net.valnerel.Odyssey.entity.custom.YbrialChestBoatEntity;

public class YbrialBoatItem extends Item {
    /**
     * Set once per item instance; when it is true, use spawns YbrialChestBoatEntity instead of
     * YbrialBoatEntity.
     */
    private final boolean isChestBoat;

    public YbrialBoatItem(boolean isChestBoat, Item.Properties properties) {
        super(properties);
        this.isChestBoat = isChestBoat;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {
        ItemStack itemStack = player.m_21120_(usedHand);
        // ClipContext.Fluid.ANY makes water or lava surfaces stop the trace, so a boat can be
        // placed on fluid as well as on solid blocks.
        BlockHitResult hitResult = m_41435_(level, player, ClipContext.Fluid.ANY);
        
        // When nothing is within reach, the stack comes back untouched and nothing is spawned.
        if (hitResult.m_6662_() == HitResult.Type.MISS) {
            return InteractionResultHolder.m_19098_(itemStack);
        } else {
            // Only block hits place a boat; any other hit type falls through to the final return,
            // which leaves the stack unchanged.
            if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
                double x = hitResult.m_82450_().f_82479_;
                double y = hitResult.m_82450_().f_82480_;
                double z = hitResult.m_82450_().f_82481_;
                
                // Creating the entity is gated on this flag, but the stat, the shrink and the
                // return below run whatever its value.
                if (!level.f_46443_) {
                    Boat boat;
                    if (this.isChestBoat) {
                        boat = new YbrialChestBoatEntity(level, x, y, z);
                    } else {
                        boat = new YbrialBoatEntity(level, x, y, z);
                    }
                    
                    // Copies the player's m_146908_ value onto the boat before the boat is added
                    // to the level, so the value is already set when the entity enters the world.
                    boat.m_146922_(player.m_146908_());
                    level.m_7967_(boat);
                }

                player.m_36246_(Stats.f_12982_.m_12902_(this));
                // The stack shrinks by one unless the player's abilities flag f_35937_ is set; the
                // use stat is recorded either way.
                if (!player.m_150110_().f_35937_) {
                    itemStack.m_41774_(1);
                }
                
                // The second argument is the level's m_5776_ value, so the returned holder can
                // differ between the two sides.
                return InteractionResultHolder.m_19092_(itemStack, level.m_5776_());
            }
            return InteractionResultHolder.m_19098_(itemStack);
        }
    }
}
