/*
 * Draws boxer crabs through GeckoLib with BoxerCrabModel, a small fixed shadow and the texture the
 * model also names.
 */
package net.jalvovio.aquaverse.entity.client;

import net.jalvovio.aquaverse.entity.custom.BoxerCrabEntity;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BoxerCrabRenderer extends GeoEntityRenderer<BoxerCrabEntity> {
    public BoxerCrabRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new BoxerCrabModel());
        // Shadow radius is fixed at 0.2 for every crab and is not tied to any per-entity size.
        this.field_4673 = 0.2f;
    }

    @Override
    public class_2960 getTextureLocation(BoxerCrabEntity animatable) {
        // Duplicates the model's texture path; if the texture file is renamed, both places must
        // change.
        return class_2960.method_60655("aqua-verse", "textures/entity/boxer_crab.png");
    }

    @Override
    public void method_3936(BoxerCrabEntity entity, float entityYaw, float partialTick, class_4587 poseStack,
                      class_4597 bufferSource, int packedLight) {
        // Passes every argument through unchanged, so drawing is exactly GeckoLib's default.
        super.method_3936(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }
}
