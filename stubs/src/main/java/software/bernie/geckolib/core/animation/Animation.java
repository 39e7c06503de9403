package software.bernie.geckolib.core.animation;

/** Stand-in for the host's Animation: a named animation of an animation file, and the loop types. */
public record Animation(String name) {

    /** Stand-in for the host's Animation.LoopType: how a stage of a raw animation repeats. */
    public enum LoopType {
        PLAY_ONCE,
        LOOP
    }
}
