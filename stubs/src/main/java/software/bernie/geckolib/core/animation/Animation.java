package software.bernie.geckolib.core.animation;

/** Stand-in for the host's Animation: only its loop types are used. */
public final class Animation {

    private Animation() {
    }

    /** Stand-in for the host's Animation.LoopType: how a stage of a raw animation repeats. */
    public enum LoopType {
        PLAY_ONCE,
        LOOP
    }
}
