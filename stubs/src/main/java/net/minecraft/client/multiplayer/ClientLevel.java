package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationState;

/** Stand-in for the host's ClientLevel: the client's own copy of a dimension (client side). */
public class ClientLevel extends Level {

    public ClientLevel(ResourceKey<Level> dimension) {
        super(dimension, true);
    }

    /**
     * One client tick: the level ticks its entities, then GeckoLib runs the controllers of each
     * animated entity once, as it does for the frames drawn (moving = horizontal motion).
     */
    @Override
    public void tick() {
        super.tick();
        for (Entity entity : entities()) {
            if (entity instanceof GeoAnimatable animatable && !entity.m_213877_()) {
                boolean moving = entity.m_20184_().f_82479_ != 0.0 || entity.m_20184_().f_82481_ != 0.0;
                AnimatableManager<GeoAnimatable> manager = animatable.getAnimatableInstanceCache().getManagerForId(entity.m_19879_());
                manager.tick(new AnimationState<>(animatable, 0.0F, 0.0F, 0.0F, moving));
            }
        }
    }
}
