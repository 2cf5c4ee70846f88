/*
 * Renders torch fish through GeckoLib at full brightness whatever the surrounding light, with a
 * texture chosen by variant and a small shadow.
 */
package net.jalvovio.aquaverse.entity.client;

import net.jalvovio.aquaverse.entity.custom.TorchFishEntity;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_765;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TorchFishRenderer extends GeoEntityRenderer<TorchFishEntity> {
    public TorchFishRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new TorchFishModel());
        this.field_4673 = 0.2f; // Small shadow for the tiny fish
    }

    @Override
    public class_2960 getTextureLocation(TorchFishEntity animatable) {
        // Must build the same path as TorchFishModel.getTextureResource, or the renderer and the
        // model would disagree on the texture.
        return class_2960.method_60655("aqua-verse", "textures/entity/torch_fish_" + animatable.getVariantName() + "_tex.png");
    }

    @Override
    public void method_3936(TorchFishEntity entity, float entityYaw, float partialTick, class_4587 poseStack,
                       class_4597 bufferSource, int packedLight) {
        // Render torch fish fully bright
        packedLight = class_765.field_32767; // Maximum brightness
        super.method_3936(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }
}
