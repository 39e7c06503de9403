package software.bernie.geckolib.util;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;

/** Stand-in for the host's GeckoLibUtil: makes instance caches. */
public final class GeckoLibUtil {

    private GeckoLibUtil() {
    }

    public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
        // Unlike GeckoLib, which picks a singleton or an instanced cache by the animatable's kind,
        // this stub always builds a plain AnimatableInstanceCache.
        return new AnimatableInstanceCache(animatable);
    }
}
