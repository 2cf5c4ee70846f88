// Stand-in for GeckoLib's GeoEntity.
package software.bernie.geckolib.animatable;

import net.minecraft.class_1297;

import org.jetbrains.annotations.Nullable;

public interface GeoEntity extends GeoAnimatable {
    default void triggerAnim(@Nullable String controllerName, String animName) {
        // This triggers locally even on a server, while GeckoLib sends server-side triggers on to
        // clients.
        getAnimatableInstanceCache().getManagerForId(((class_1297) this).method_5628()).tryTriggerAnimation(controllerName, animName);
    }
}
