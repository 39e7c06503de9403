package software.bernie.geckolib.core.animation;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/**
 * Stand-in for the host's AnimatableManager: the controllers of one animatable instance, registered
 * through the animatable's registerControllers when the manager is made.
 */
public class AnimatableManager<T extends GeoAnimatable> {
    private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(new ControllerRegistrar(controller ->
                controllers.put(controller.getName(), (AnimationController<T>) controller)));
    }

    public Map<String, AnimationController<T>> getAnimationControllers() {
        return controllers;
    }

    /** Triggers the animation on the named controller; unknown names do nothing. */
    public void tryTriggerAnimation(String controllerName, String animName) {
        AnimationController<T> controller = controllers.get(controllerName);
        if (controller != null) {
            controller.tryTriggerAnimation(animName);
        }
    }

    /**
     * Runs every controller once with this state at the tick, in the order they were added, with
     * the animations of the model's animation file.
     */
    public void tick(AnimationState<T> state, double tick, Function<String, Animation> animations) {
        for (AnimationController<T> controller : controllers.values()) {
            controller.process(state, tick, animations);
        }
    }

    /** Stand-in for the host's AnimatableManager.ControllerRegistrar: takes the controllers. */
    public static final class ControllerRegistrar {
        private final java.util.function.Consumer<AnimationController<?>> sink;

        ControllerRegistrar(java.util.function.Consumer<AnimationController<?>> sink) {
            this.sink = sink;
        }

        public ControllerRegistrar add(AnimationController<?>... controllers) {
            for (AnimationController<?> controller : controllers) {
                sink.accept(controller);
            }
            return this;
        }
    }
}
