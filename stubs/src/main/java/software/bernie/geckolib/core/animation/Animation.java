// Stand-in for GeckoLib's Animation (library not served): small working replacement.
package software.bernie.geckolib.core.animation;

public final class Animation {
    public enum LoopType {
        PLAY_ONCE,
        LOOP
    }
}
