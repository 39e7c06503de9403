/*
 * Builds an ordered stage list by chaining then calls; equality and hash follow the stages alone.
 */
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Stand-in for the host's RawAnimation: an ordered list of named animation stages. */
public final class RawAnimation {
    private final List<Stage> stages = new ArrayList<>();

    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation then(String animationName, Animation.LoopType loopType) {
        stages.add(new Stage(animationName, loopType));
        return this;
    }

    public RawAnimation thenLoop(String animationName) {
        return then(animationName, Animation.LoopType.LOOP);
    }

    public RawAnimation thenPlay(String animationName) {
        return then(animationName, Animation.LoopType.PLAY_ONCE);
    }

    public List<Stage> getAnimationStages() {
        return stages;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RawAnimation other && stages.equals(other.stages);
    }

    @Override
    public int hashCode() {
        return stages.hashCode();
    }

    /** The stages in order, e.g. "sit(PLAY_ONCE) -> sitting(LOOP)". */
    @Override
    public String toString() {
        return stages.stream().map(s -> s.animationName() + "(" + s.loopType() + ")")
                .collect(Collectors.joining(" -> "));
    }

    /** One stage: an animation name and how it repeats. */
    public record Stage(String animationName, Animation.LoopType loopType) {
    }
}
