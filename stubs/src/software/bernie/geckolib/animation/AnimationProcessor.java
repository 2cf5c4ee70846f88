// Stand-in for GeckoLib's AnimationProcessor.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.GeoBone;

/**
 * Takes raw geo JSON instead of a baked model, and its bones keep only a name and rotations.
 */
public class AnimationProcessor<T extends GeoAnimatable> {
    private final Map<String, GeoBone> bones = new HashMap<>();

    public void setActiveModel(JsonObject geoModel) {
        bones.clear();
        JsonObject geometry = geoModel.getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
        for (JsonElement bone : geometry.getAsJsonArray("bones")) {
            String name = bone.getAsJsonObject().get("name").getAsString();
            bones.put(name, new GeoBone(name));
        }
    }

    public GeoBone getBone(String boneName) {
        return bones.get(boneName);
    }
}
