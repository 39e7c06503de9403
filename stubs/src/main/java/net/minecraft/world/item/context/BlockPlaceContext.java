package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

/** Stand-in for the host's BlockPlaceContext: places into the clicked block if replaceable, else beside it. */
public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    private final boolean replaceClicked;

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.getHitResult());
        this.relativePos = context.m_8083_().m_121945_(context.m_43719_());
        this.replaceClicked = context.m_43725_().m_8055_(context.m_8083_()).m_60629_(this);
    }

    /** Where the block goes: the clicked block if replaceable, else the one on the clicked face. */
    @Override
    public BlockPos m_8083_() {
        return replaceClicked ? super.m_8083_() : relativePos;
    }

    /** Whether the block can go at m_8083_(): that block must be replaceable. */
    public boolean canPlace() {
        return replaceClicked || m_43725_().m_8055_(relativePos).m_60629_(this);
    }
}
