// Stand-in for GeckoLib's RawAnimation (library not served): small working replacement.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered list of named stages; only then and thenLoop exist, not GeckoLib's other stage builders.
 */
public final class RawAnimation {
    private final List<Stage> animationList = new ArrayList<>();

    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation then(String animationName, Animation.LoopType loopType) {
        this.animationList.add(new Stage(animationName, loopType));
        return this;
    }

    public RawAnimation thenLoop(String animationName) {
        return then(animationName, Animation.LoopType.LOOP);
    }

    public List<Stage> getAnimationStages() {
        return this.animationList;
    }

    public record Stage(String animationName, Animation.LoopType loopType) {
    }
}
