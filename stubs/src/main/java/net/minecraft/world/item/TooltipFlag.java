package net.minecraft.world.item;

/** Stand-in for the host's TooltipFlag: whether tooltips show their advanced lines. */
public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;
    TooltipFlag ADVANCED = () -> true;

    /** Whether advanced tooltips are on. */
    boolean isAdvanced();
}
