package software.bernie.geckolib.core.object;

/** Stand-in for the host's PlayState: whether a controller keeps playing after its predicate. */
public enum PlayState {
    CONTINUE,
    STOP
}
