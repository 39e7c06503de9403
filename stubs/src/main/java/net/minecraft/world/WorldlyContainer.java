package net.minecraft.world;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/** Stand-in for the host's WorldlyContainer: a container whose slots are reached per face (hoppers). */
public interface WorldlyContainer extends Container {
    /** The slots reachable from a face. */
    int[] m_7071_(Direction side);

    /** Whether a stack may be put into a slot from a face. */
    boolean m_7155_(int slot, ItemStack stack, @Nullable Direction direction);

    /** Whether a stack may be taken out of a slot from a face. */
    boolean m_7157_(int slot, ItemStack stack, Direction direction);
}
