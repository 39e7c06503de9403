package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

/**
 * Stand-in for the host's AnimationController: a named controller whose predicate picks the
 * animation each time it is processed. No keyframes are played: the animation set is recorded as
 * the current one (and in the played list when it changes), and the controller runs until the
 * transition and the animation's play-once stages have passed (a looping stage runs on). A
 * triggered animation plays for the next pass in place of the predicate. An animation with a stage
 * missing from the model's animation file plays nothing.
 */
public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    private final int transitionLength;
    private final AnimationStateHandler<T> stateHandler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    private final List<RawAnimation> played = new ArrayList<>();
    private RawAnimation currentAnimation;
    private RawAnimation triggeredAnimation;
    private State animationState = State.STOPPED;
    private boolean started;
    private double startTick;

    public AnimationController(T animatable, String name, int transitionTickTime,
                               AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.stateHandler = animationHandler;
    }

    public String getName() {
        return name;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    /** Queues the triggerable animation of that name; false when none is registered. */
    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerableAnimations.get(animName);
        if (animation == null) {
            return false;
        }
        triggeredAnimation = animation;
        return true;
    }

    /** Sets the animation to play; a change is recorded in the played list. */
    public void setAnimation(RawAnimation animation) {
        if (animation != null && !animation.equals(currentAnimation)) {
            played.add(animation);
            started = true;
        }
        currentAnimation = animation;
    }

    /** The next animation set starts over even if it is the same as the current one. */
    public void forceAnimationReset() {
        currentAnimation = null;
    }

    public RawAnimation getCurrentRawAnimation() {
        return currentAnimation;
    }

    public State getAnimationState() {
        return animationState;
    }

    /** Every animation this controller started, in order. */
    public List<RawAnimation> getPlayedAnimations() {
        return played;
    }

    /**
     * One pass at the animatable's tick: a queued triggered animation plays; otherwise the
     * predicate runs. STOP, an animation not all in the animation file, or the end of the
     * animation stops the controller.
     */
    public void process(AnimationState<T> state, double tick, Function<String, Animation> animations) {
        state.withController(this);
        PlayState result = PlayState.CONTINUE;
        if (triggeredAnimation != null) {
            currentAnimation = null;
            setAnimation(triggeredAnimation);
            triggeredAnimation = null;
        } else {
            result = stateHandler.handle(state);
        }
        if (started) {
            started = false;
            startTick = tick;
        }
        double length = findStages(animations);
        if (result == PlayState.STOP || currentAnimation == null || tick - startTick >= transitionLength + length) {
            animationState = State.STOPPED;
        } else {
            animationState = State.RUNNING;
        }
    }

    /**
     * Looks up the current animation's stages and adds up the ticks it plays for; when one is
     * missing, the animation never starts (it leaves the played list and is no longer current).
     */
    private double findStages(Function<String, Animation> animations) {
        if (currentAnimation == null) {
            return 0;
        }
        double total = 0;
        for (RawAnimation.Stage stage : currentAnimation.getAnimationStages()) {
            Animation animation = animations.apply(stage.animationName());
            if (animation == null) {
                played.remove(currentAnimation);
                currentAnimation = null;
                return 0;
            }
            total += stage.loopType() == Animation.LoopType.LOOP ? Double.POSITIVE_INFINITY : animation.length();
        }
        return total;
    }

    /** Stand-in for the host's AnimationController.AnimationStateHandler: the predicate. */
    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    /** Stand-in for the host's AnimationController.State. */
    public enum State {
        RUNNING,
        STOPPED
    }
}
