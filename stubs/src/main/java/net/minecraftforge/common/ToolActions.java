package net.minecraftforge.common;

import java.util.Set;

/** Stand-in for the host's ToolActions: the action sets of the vanilla tool kinds. */
public class ToolActions {
    public static final Set<ToolAction> DEFAULT_PICKAXE_ACTIONS = Set.of(ToolAction.get("pickaxe_dig"));
    public static final Set<ToolAction> DEFAULT_SHOVEL_ACTIONS = Set.of(ToolAction.get("shovel_dig"), ToolAction.get("shovel_flatten"));
}
