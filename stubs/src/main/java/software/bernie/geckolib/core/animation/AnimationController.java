// Stand-in for GeckoLib's AnimationController (library not served): small working replacement.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

/**
 * process only sets RUNNING or STOPPED from the handler's answer; the animatable and transition
 * time are ignored, and GeckoLib's transitioning and paused states are absent.
 */
public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final AnimationStateHandler<T> stateHandler;
    private RawAnimation currentRawAnimation;
    private State animationState = State.STOPPED;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.name = name;
        this.stateHandler = animationHandler;
    }

    public String getName() {
        return this.name;
    }

    public void setAnimation(RawAnimation rawAnimation) {
        this.currentRawAnimation = rawAnimation;
    }

    public RawAnimation getCurrentRawAnimation() {
        return this.currentRawAnimation;
    }

    public State getAnimationState() {
        return this.animationState;
    }

    public void process(AnimationState<T> state) {
        // STOP halts the controller but keeps its animation, which runs again on the next CONTINUE.
        boolean stopped = this.stateHandler.handle(state) == PlayState.STOP || this.currentRawAnimation == null;
        this.animationState = stopped ? State.STOPPED : State.RUNNING;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    public enum State {
        RUNNING,
        STOPPED
    }
}
