package software.bernie.geckolib.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationState;

/**
 * Stand-in for the host's GeoModel: names the model, texture and animation files of an animatable,
 * reads the model and animation files from the class path (a missing one is an error), and runs
 * its controllers when asked to handle animations.
 */
public abstract class GeoModel<T extends GeoAnimatable> {
    private final Map<ResourceLocation, BakedGeoModel> bakedModels = new HashMap<>();
    private final Map<ResourceLocation, JsonObject> animationFiles = new HashMap<>();

    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    /** The model's bones, read once per file. */
    public BakedGeoModel getBakedModel(ResourceLocation location) {
        return bakedModels.computeIfAbsent(location, file -> new BakedGeoModel(read(file)));
    }

    /**
     * The animation of that name in the animatable's animation file, or null when the file has
     * none. Its animation_length is in seconds; one without it and without keyframes never ends.
     */
    public Animation getAnimation(T animatable, String name) {
        JsonObject animations = animationFiles.computeIfAbsent(getAnimationResource(animatable), GeoModel::read)
                .getAsJsonObject("animations");
        if (!animations.has(name)) {
            return null;
        }
        JsonObject animation = animations.getAsJsonObject(name);
        return new Animation(name, animation.has("animation_length")
                ? animation.get("animation_length").getAsDouble() * 20 : Double.POSITIVE_INFINITY);
    }

    public RenderType getRenderType(T animatable, ResourceLocation texture) {
        return RenderType.m_110458_(texture);
    }

    /**
     * Runs every controller of that instance once with the state, at an entity's own tick count or
     * else the client level's time; a controller whose animation is not all in the animation file
     * plays nothing.
     */
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
        manager.tick(animationState, animatable instanceof Entity entity ? entity.f_19797_
                : Minecraft.m_91087_().f_91073_.getGameTime(), name -> getAnimation(animatable, name));
    }

    /** The JSON file at assets/namespace/path on the class path. */
    private static JsonObject read(ResourceLocation location) {
        String file = "assets/" + location.m_135827_() + "/" + location.m_135815_();
        try (InputStream in = GeoModel.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) {
                throw new IllegalStateException("Unable to find GeckoLib file " + location);
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
