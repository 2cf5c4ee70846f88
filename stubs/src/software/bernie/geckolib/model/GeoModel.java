// Stand-in for GeckoLib's GeoModel.
package software.bernie.geckolib.model;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.class_2960;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationProcessor;
import software.bernie.geckolib.animation.AnimationState;

public abstract class GeoModel<T extends GeoAnimatable> {
    private final AnimationProcessor<T> processor = new AnimationProcessor<>();

    public abstract class_2960 getModelResource(T animatable);

    public abstract class_2960 getTextureResource(T animatable);

    public abstract class_2960 getAnimationResource(T animatable);

    public AnimationProcessor<T> getAnimationProcessor() {
        return processor;
    }

    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
    }

    public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        // Both files are parsed again on each call here, while GeckoLib reads them once into its
        // cache when resources reload.
        processor.setActiveModel(readJson(getModelResource(animatable)));
        Set<String> animations = readJson(getAnimationResource(animatable)).getAsJsonObject("animations").keySet();
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
        for (AnimationController<T> controller : manager.getAnimationControllers().values()) {
            // No keyframe moves a bone here, unlike GeckoLib, which applies the chosen animations
            // to the model's bones.
            controller.process(animationState, animations);
        }
        setCustomAnimations(animatable, instanceId, animationState);
    }

    private static JsonObject readJson(class_2960 location) {
        String path = "/assets/" + location.method_12836() + "/" + location.method_12832();
        try (InputStream in = GeoModel.class.getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalStateException("Missing resource " + location);
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Unreadable resource " + location, e);
        }
    }
}
