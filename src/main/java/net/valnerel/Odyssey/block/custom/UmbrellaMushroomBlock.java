/*
 * Huge-mushroom block that, when m_6810_ runs with f_46443_ false and the block is actually
 * replaced, sometimes drops one umbrella sap item at its position before handing over to the
 * parent's removal logic.
 */
package net.valnerel.Odyssey.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.HugeMushroomBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.valnerel.Odyssey.item.ModItems;

public class UmbrellaMushroomBlock extends HugeMushroomBlock {
    /**
     * Threshold for the float from m_188501_; only draws below 0.15f spawn sap.
     */
    private static final float SAP_DROP_CHANCE = 0.15f;

    public UmbrellaMushroomBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Nothing drops when f_46443_ is true or when newState is still this block, so a state
        // change within the same block spawns no sap.
        if (!world.f_46443_ && !state.m_60713_(newState.m_60734_())) {
            RandomSource random = world.m_213780_();
            if (random.m_188501_() < SAP_DROP_CHANCE) {
                ItemStack sapStack = new ItemStack(ModItems.UMBRELLA_SAP.get());
                // The item entity sits at each coordinate of pos plus 0.5 and holds a single sap
                // item.
                ItemEntity itemEntity = new ItemEntity(
                        world,
                        pos.m_123341_() + 0.5,
                        pos.m_123342_() + 0.5,
                        pos.m_123343_() + 0.5,
                        sapStack
                );
                itemEntity.m_32060_();
                world.m_7967_(itemEntity);
            }
        }

        // Called on every path, drop or not, so the parent's handling of the removal always runs.
        super.m_6810_(state, world, pos, newState, isMoving);
    }
}
