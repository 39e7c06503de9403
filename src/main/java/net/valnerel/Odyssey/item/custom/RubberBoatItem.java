/*
 * Places a rubber boat where the player is looking. The constructor flag chooses a chest-boat
 * entity or a plain boat entity, and the entity is spawned at the exact hit point, including on
 * fluid surfaces.
 */
package net.valnerel.Odyssey.item.custom;

import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.valnerel.Odyssey.entity.custom.RubberBoatEntity;
import net.valnerel.Odyssey.entity.custom.RubberChestBoatEntity;

public class RubberBoatItem extends Item {

    /**
     * The flag is fixed when the item is constructed and picks which entity class m_7203_ spawns.
     */
    private final boolean isChestBoat;

    public RubberBoatItem(boolean isChestBoat, Properties pProperties) {
        super(pProperties);
        this.isChestBoat = isChestBoat;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack stack = pPlayer.m_21120_(pUsedHand);

        // Fluid.ANY makes the ray stop at water surfaces, so the boat can be placed on water.
        BlockHitResult hit = m_41435_(pLevel, pPlayer, ClipContext.Fluid.ANY);
        if (hit.m_6662_() == HitResult.Type.MISS) {
            return InteractionResultHolder.m_19098_(stack);
        }

        if (hit.m_6662_() == HitResult.Type.BLOCK) {
            // These are the exact hit coordinates rather than the block position, so the boat
            // spawns where the ray landed.
            double x = hit.m_82450_().f_82479_;
            double y = hit.m_82450_().f_82480_;
            double z = hit.m_82450_().f_82481_;

            // The entity is created and added only on the server. The player's m_146908_ value is
            // copied onto it through m_146922_ before spawning.
            if (!pLevel.f_46443_) {
                Entity entity = isChestBoat
                        ? new RubberChestBoatEntity(pLevel, x, y, z)
                        : new RubberBoatEntity(pLevel, x, y, z);
                ((Boat) entity)
                        .m_146922_(pPlayer.m_146908_());
                pLevel.m_7967_(entity);
            }

            pPlayer.m_36246_(Stats.f_12982_.m_12902_(this));

            // The stack shrinks by one unless the player's f_35937_ ability flag is set.
            if (!pPlayer.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }

            // m_19092_ receives the client-side flag, so the same call yields the side-appropriate
            // success result.
            return InteractionResultHolder.m_19092_(stack, pLevel.m_5776_());
        }

        return InteractionResultHolder.m_19098_(stack);
    }
}
