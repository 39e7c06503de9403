package software.bernie.geckolib.core.animation;

/**
 * Stand-in for the host's Animation: a named animation of an animation file with its length in
 * ticks, and the loop types.
 */
public record Animation(String name, double length) {

    /** Stand-in for the host's Animation.LoopType: how a stage of a raw animation repeats. */
    public enum LoopType {
        PLAY_ONCE,
        LOOP
    }
}
