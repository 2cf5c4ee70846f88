/*
 * Bends the giant isopod's three rear body bones each frame, after GeckoLib applies the file
 * animation. Velocity and turning set the yaw and pitch of bone3 to bone5, with larger factors
 * toward the back so the body waves. A small sway is added when it is still in water, and a
 * balled-up isopod is left alone.
 */
package net.jalvovio.aquaverse.entity.client;

import net.jalvovio.aquaverse.entity.custom.GiantIsopodEntity;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

public class GiantIsopodModel extends GeoModel<GiantIsopodEntity> {
    @Override
    public class_2960 getModelResource(GiantIsopodEntity animatable) {
        return class_2960.method_60655("aqua-verse", "geo/entity/giant_isopod.geo.json");
    }

    @Override
    public class_2960 getTextureResource(GiantIsopodEntity animatable) {
        return class_2960.method_60655("aqua-verse", "textures/entity/giant_isopod.png");
    }

    @Override
    public class_2960 getAnimationResource(GiantIsopodEntity animatable) {
        return class_2960.method_60655("aqua-verse", "animations/entity/giant_isopod.animation.json");
    }

    @Override
    public void setCustomAnimations(GiantIsopodEntity entity, long instanceId, AnimationState<GiantIsopodEntity> state) {
        // The base call applies the animation file first, so the rotations set below replace
        // whatever it gave these bones.
        super.setCustomAnimations(entity, instanceId, state);

        // Body segments, front to back
        GeoBone bone3 = this.getAnimationProcessor().getBone("bone3");
        GeoBone bone4 = this.getAnimationProcessor().getBone("bone4");
        GeoBone bone5 = this.getAnimationProcessor().getBone("bone5");

        float animTime = entity.field_6012 + state.getPartialTick();

        boolean inWater = entity.method_5799();
        boolean balledUp = entity.isBalledUp();

        if (balledUp) {
            // Don't override bones while balled up
            return;
        }

        // When swimming, handle lateral wavy movement with proper segment separation
        float speed = (float) entity.method_18798().method_37267();
        float verticalSpeed = (float) entity.method_18798().field_1351;

        // Speed 0.1 gives intensity 0.6 and wave rate 0.4, so the wave peaks at 0.22 × 0.6 = 0.132
        // rad. At rest the 0.1 clamp floor still keeps a faint 0.022 rad swing.
        float swimIntensity = class_3532.method_15363(speed * 6.0f, 0.1f, 1.5f);
        float swimSpeed = 0.25f + speed * 1.5f;

        // Create the lateral wave motion
        float baseWave = class_3532.method_15374(animTime * swimSpeed) * 0.22f * swimIntensity;

        // Direction-based movement
        float yawDiff = class_3532.method_15393(entity.method_36454() - entity.field_5982);
        // The yaw change since last tick is wrapped to ±180 degrees; a change of +10 degrees gives
        // −0.2, and changes of 15 degrees or more saturate at ±0.3.
        float turnBias = class_3532.method_15363(-yawDiff * 0.02f, -0.3f, 0.3f);

        // Vertical movement for 3D swimming
        float verticalBias = class_3532.method_15363(verticalSpeed * 0.4f, -0.2f, 0.2f);

        // Apply wavy motion with phase offsets for each segment
        if (bone3 != null) {
            // Factors grow 0.3, 0.7, 1.2 from front to back, so the last segment swings four times
            // as far as the first.
            bone3.setRotY(baseWave * 0.3f + turnBias * 0.2f);
            bone3.setRotX(verticalBias * 0.2f);
        }

        if (bone4 != null) {
            bone4.setRotY(baseWave * 0.7f + turnBias * 0.4f);
            bone4.setRotX(verticalBias * 0.4f);
        }

        if (bone5 != null) {
            bone5.setRotY(baseWave * 1.2f + turnBias * 0.6f);
            bone5.setRotX(verticalBias * 0.6f);
        }

        // When idle underwater, show gentle lateral breathing motion
        if (inWater && speed < 0.01f) {
            float idleWave = class_3532.method_15374(animTime * 0.05f) * 0.04f;

            // Apply subtle wave to each segment
            if (bone3 != null) {
                // Reads back the rotation set just above, so this block must stay after the swim
                // block, or that block would overwrite the sway.
                bone3.setRotY(bone3.getRotY() + idleWave * 0.5f);
            }
            if (bone4 != null) {
                bone4.setRotY(bone4.getRotY() + idleWave * 1.0f);
            }
            if (bone5 != null) {
                bone5.setRotY(bone5.getRotY() + idleWave * 1.5f);
            }
        }
    }
}
