package software.bernie.geckolib.animatable;

import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/** Stand-in for the host's GeoEntity: an animated entity; its instance id is the entity id. */
public interface GeoEntity extends GeoAnimatable {

    /** Triggers the animation on this entity's named controller. */
    default void triggerAnim(String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(((Entity) this).m_19879_())
                .tryTriggerAnimation(controllerName, animName);
    }
}
