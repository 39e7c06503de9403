package software.bernie.geckolib.animatable;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/** Stand-in for the host's GeoEntity: an animated entity; its instance id is the entity id. */
public interface GeoEntity extends GeoAnimatable {

    /**
     * Triggers the animation on this entity's named controller: on the client at once, from the
     * server on the copies of the clients seeing the entity.
     */
    default void triggerAnim(String controllerName, String animName) {
        Entity entity = (Entity) this;
        if (entity.m_9236_().f_46443_) {
            getAnimatableInstanceCache().getManagerForId(entity.m_19879_()).tryTriggerAnimation(controllerName, animName);
        } else {
            entity.broadcast(client -> {
                if (Minecraft.m_91087_().f_91073_.m_6815_(entity.m_19879_()) instanceof GeoEntity copy) {
                    copy.triggerAnim(controllerName, animName);
                }
            });
        }
    }
}
