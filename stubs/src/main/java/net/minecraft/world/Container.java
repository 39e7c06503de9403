package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/** Stand-in for the host's Container: numbered item slots that can be read, filled and emptied. */
public interface Container {
    /** Number of slots. */
    int m_6643_();

    /** Whether every slot is empty. */
    boolean m_7983_();

    /** The stack in a slot (the live one, not a copy). */
    ItemStack m_8020_(int slot);

    /** Takes up to amount items out of a slot and returns them. */
    ItemStack m_7407_(int slot, int amount);

    /** Empties a slot and returns what was in it. */
    ItemStack m_8016_(int slot);

    /** Puts a stack into a slot. */
    void m_6836_(int slot, ItemStack stack);

    /** Marks the contents as changed. */
    void m_6596_();

    /** Whether the player may still use this container. */
    boolean m_6542_(Player player);

    /** Empties every slot. */
    void m_6211_();

    /**
     * Whether a player may still use a block entity's container: the block entity must still be
     * the one at its position, and the player within 8 blocks of the block's centre.
     */
    static boolean m_272074_(BlockEntity blockEntity, Player player) {
        Level level = blockEntity.m_58904_();
        BlockPos pos = blockEntity.m_58899_();
        if (level == null || level.m_7702_(pos) != blockEntity) {
            return false;
        }
        double dx = player.m_20185_() - (pos.m_123341_() + 0.5D);
        double dy = player.m_20186_() - (pos.m_123342_() + 0.5D);
        double dz = player.m_20189_() - (pos.m_123343_() + 0.5D);
        return dx * dx + dy * dy + dz * dz <= 64.0D;
    }
}
