package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/** Stand-in for the host's ClientLevel: the client's own copy of a dimension (client side). */
public class ClientLevel extends Level {

    public ClientLevel(ResourceKey<Level> dimension) {
        super(dimension, true);
    }

    /**
     * One client tick: the level ticks its entities, then each animated entity's controllers run
     * once through its renderer's model, as they do for the frames drawn (moving = horizontal
     * motion); an animation missing from the model's animation file plays nothing.
     */
    @Override
    public void tick() {
        super.tick();
        for (Entity entity : entities()) {
            if (entity instanceof GeoAnimatable && !entity.m_213877_()
                    && Minecraft.m_91087_().m_91290_().getRenderer(entity) instanceof GeoEntityRenderer<?> renderer) {
                animate(renderer, entity);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Entity & GeoAnimatable> void animate(GeoEntityRenderer<T> renderer, Entity entity) {
        boolean moving = entity.m_20184_().f_82479_ != 0.0 || entity.m_20184_().f_82481_ != 0.0;
        renderer.getGeoModel().handleAnimations((T) entity, entity.m_19879_(),
                new AnimationState<>((T) entity, 0.0F, 0.0F, 0.0F, moving));
    }
}
