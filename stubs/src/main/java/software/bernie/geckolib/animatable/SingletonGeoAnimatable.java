package software.bernie.geckolib.animatable;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/**
 * Stand-in for the host's SingletonGeoAnimatable: one animatable object (such as an item) shared by
 * many instances, told apart by instance id. Animations triggered on the server reach the
 * client's controllers directly, since both sides share this object in one game.
 */
public interface SingletonGeoAnimatable extends GeoAnimatable {

    /** Marks the animatable as one whose triggered animations are synced. */
    static void registerSyncedAnimatable(GeoAnimatable animatable) {
        Synced.ANIMATABLES.add(animatable);
    }

    /** Triggers the animation on the named controller of that instance. */
    default void triggerAnim(Entity relatedEntity, long instanceId, String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(instanceId).tryTriggerAnimation(controllerName, animName);
    }

    /** The animatables registered for syncing. */
    final class Synced {
        static final Set<GeoAnimatable> ANIMATABLES = new HashSet<>();

        private Synced() {
        }

        public static boolean isSynced(GeoAnimatable animatable) {
            return ANIMATABLES.contains(animatable);
        }
    }
}
