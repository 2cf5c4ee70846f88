// Stand-in for GeckoLib's RawAnimation.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

/**
 * Stages hold a loop flag rather than GeckoLib's loop type and wait time.
 */
public final class RawAnimation {
    private final List<Stage> animationList = new ArrayList<>();

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenPlay(String animationName) {
        animationList.add(new Stage(animationName, false));
        return this;
    }

    public RawAnimation thenLoop(String animationName) {
        animationList.add(new Stage(animationName, true));
        return this;
    }

    public List<Stage> getAnimationStages() {
        return animationList;
    }

    public record Stage(String animationName, boolean loops) {
    }
}
