package net.minecraft.world;

/** Stand-in for the host's InteractionResult: the outcome of using an item, block or entity. */
public enum InteractionResult {
    SUCCESS,
    CONSUME,
    PASS,
    FAIL;

    /**
     * SUCCESS on the client side (which swings the arm) and CONSUME on the server side.
     */
    public static InteractionResult m_19078_(boolean clientSide) {
        return clientSide ? SUCCESS : CONSUME;
    }

    /** Whether the use acted (SUCCESS or CONSUME), so nothing else gets the click. */
    public boolean consumesAction() {
        return this == SUCCESS || this == CONSUME;
    }
}
