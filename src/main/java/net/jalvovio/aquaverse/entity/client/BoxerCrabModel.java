/*
 * Supplies GeckoLib with the boxer crab's geometry, texture and animation files as fixed paths in
 * the aqua-verse namespace, so every crab uses the same assets whatever its state.
 */
package net.jalvovio.aquaverse.entity.client;

import net.jalvovio.aquaverse.entity.custom.BoxerCrabEntity;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class BoxerCrabModel extends GeoModel<BoxerCrabEntity> {
    @Override
    public class_2960 getModelResource(BoxerCrabEntity animatable) {
        return class_2960.method_60655("aqua-verse", "geo/entity/boxer_crab.geo.json");
    }

    @Override
    public class_2960 getTextureResource(BoxerCrabEntity animatable) {
        // BoxerCrabRenderer returns this same texture path itself, so a rename must change both.
        return class_2960.method_60655("aqua-verse", "textures/entity/boxer_crab.png");
    }

    @Override
    public class_2960 getAnimationResource(BoxerCrabEntity animatable) {
        return class_2960.method_60655("aqua-verse", "animations/entity/boxer_crab.animation.json");
    }
}
