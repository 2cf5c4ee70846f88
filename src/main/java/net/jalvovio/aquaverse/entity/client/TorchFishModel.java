/*
 * Points GeckoLib at the torch fish geometry and animation and picks the texture for each entity
 * from its variant name.
 */
package net.jalvovio.aquaverse.entity.client;

import net.jalvovio.aquaverse.entity.custom.TorchFishEntity;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class TorchFishModel extends GeoModel<TorchFishEntity> {
    @Override
    public class_2960 getModelResource(TorchFishEntity animatable) {
        return class_2960.method_60655("aqua-verse", "geo/entity/torch_fish.geo.json");
    }

    @Override
    public class_2960 getTextureResource(TorchFishEntity animatable) {
        // Dynamic texture based on variant
        return class_2960.method_60655("aqua-verse", "textures/entity/torch_fish_" + animatable.getVariantName() + "_tex.png");
    }

    @Override
    public class_2960 getAnimationResource(TorchFishEntity animatable) {
        return class_2960.method_60655("aqua-verse", "animations/entity/torch_fish.animation.json");
    }
}
