// Stand-in for GeckoLib's PlayState (library not served): small working replacement.
package software.bernie.geckolib.core.object;

public enum PlayState {
    CONTINUE,
    STOP
}
