package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/** Stand-in for the host's GeoBlockEntity: an animated block entity, keyed by its position. */
public interface GeoBlockEntity extends GeoAnimatable {
}
