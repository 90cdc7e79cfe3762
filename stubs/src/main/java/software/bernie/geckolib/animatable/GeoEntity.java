// Stand-in for GeckoLib's GeoEntity (library not served): small working replacement.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoEntity extends GeoAnimatable {
}
