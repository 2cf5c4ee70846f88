// Stand-in for GeckoLib's AnimationController.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> stateHandler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    private RawAnimation triggeredAnimation;
    private RawAnimation currentRawAnimation;
    private boolean playingTriggered;

    /**
     * The transition time is ignored here, while GeckoLib blends into each new animation over that
     * many ticks.
     */
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable;
        this.name = name;
        this.stateHandler = animationHandler;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public String getName() {
        return name;
    }

    public RawAnimation getCurrentRawAnimation() {
        return currentRawAnimation;
    }

    public boolean isPlayingTriggeredAnimation() {
        return playingTriggered;
    }

    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerableAnimations.get(animName);
        if (animation == null) {
            return false;
        }
        triggeredAnimation = animation;
        return true;
    }

    public void setAnimation(RawAnimation animation) {
        currentRawAnimation = animation;
    }

    public void process(AnimationState<T> state, Set<String> knownAnimations) {
        PlayState playState = stateHandler.handle(state.withController(this));
        playingTriggered = triggeredAnimation != null;
        if (playingTriggered) {
            currentRawAnimation = triggeredAnimation;
            // Here the triggered animation lasts for this one call and is then dropped, while
            // GeckoLib keeps playing it until it finishes.
            triggeredAnimation = null;
        } else if (playState == PlayState.STOP) {
            currentRawAnimation = null;
        }
        if (currentRawAnimation != null) {
            for (RawAnimation.Stage stage : currentRawAnimation.getAnimationStages()) {
                if (!knownAnimations.contains(stage.animationName())) {
                    throw new IllegalStateException("Unable to find animation: " + stage.animationName() + " for " + animatable);
                }
            }
        }
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
