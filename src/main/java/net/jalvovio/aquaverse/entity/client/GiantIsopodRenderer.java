/*
 * Renders giant isopods through GeckoLib, scaling each one by its own size factor before the
 * normal draw.
 */
package net.jalvovio.aquaverse.entity.client;

import net.jalvovio.aquaverse.entity.custom.GiantIsopodEntity;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GiantIsopodRenderer extends GeoEntityRenderer<GiantIsopodEntity> {
    public GiantIsopodRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new GiantIsopodModel());
        // Shadow radius is fixed at 0.5 and does not follow the per-entity scale.
        this.field_4673 = 0.5f;
    }

    @Override
    public class_2960 getTextureLocation(GiantIsopodEntity animatable) {
        return class_2960.method_60655("aqua-verse", "textures/entity/giant_isopod.png");
    }

    @Override
    public void method_3936(GiantIsopodEntity entity, float entityYaw, float partialTick, class_4587 poseStack,
                       class_4597 bufferSource, int packedLight) {
        // Apply the per-entity scale directly
        float scale = entity.getGiantIsopodScale();
        // At exactly 1.0 the pose stack is left alone; a scale of 1.5 draws the model half again
        // as large on every axis.
        if (scale != 1.0f) {
            poseStack.method_22905(scale, scale, scale);
        }

        // Let GeckoLib handle everything else normally
        super.method_3936(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }
}
