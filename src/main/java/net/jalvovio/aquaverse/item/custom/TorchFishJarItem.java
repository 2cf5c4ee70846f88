package net.jalvovio.aquaverse.item.custom;

import net.jalvovio.aquaverse.entity.ModEntities;
import net.jalvovio.aquaverse.entity.custom.TorchFishEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3612;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5712;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class TorchFishJarItem extends class_1792 {

    private final String variantName;

    public TorchFishJarItem(class_1792.class_1793 settings, String variantName) {
        super(settings);
        this.variantName = variantName;
    }

    public String getVariantName() {
        return this.variantName;
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        class_3965 blockHitResult = method_7872(world, user, class_3959.class_242.field_1345);

        // Only a block hit can release the fish. A miss falls through to the sneak check below.
        if (blockHitResult.method_17783() == class_239.class_240.field_1332) {
            class_2338 blockPos = blockHitResult.method_17777();
            // Needs modify permission at the hit position and the same fluid the isopod bucket
            // uses.
            if (world.method_8505(user, blockPos) && world.method_8316(blockPos).method_39360(class_3612.field_15910)) {
                // Only the server spawns the fish. Consuming the jar and handing back a bottle
                // runs on both sides.
                if (world instanceof class_3218 serverWorld) {

                    // Spawn the torch fish entity
                    TorchFishEntity fish = ModEntities.TORCH_FISH.method_5883(serverWorld);
                    if (fish != null) {
                        // Load stored data, then apply this jar's variant
                        class_2487 nbt = getNbt(stack);
                        fish.method_5651(nbt);
                        int variantId;
                        switch (this.variantName) {
                            case "yellow": variantId = 0; break;
                            case "white": variantId = 1; break;
                            case "black": variantId = 2; break;
                            default: variantId = 0;
                        }
                        fish.setVariant(variantId);
                        // The +0.5 offsets centre the fish in the block, with yaw and pitch both
                        // set to 0.
                        fish.method_5808(blockPos.method_10263() + 0.5, blockPos.method_10264() + 0.5, blockPos.method_10260() + 0.5, 0, 0);
                        serverWorld.method_30771(fish);

                        serverWorld.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14826,
                                class_3419.field_15254, 1.0F, 1.0F);
                        world.method_33596(user, class_5712.field_28738, blockPos);
                    }
                }

                // The jar is consumed even if fish creation returned null.
                if (!user.method_31549().field_7477) {
                    stack.method_7934(1);
                }

                class_1799 emptyBottle = new class_1799(class_1802.field_8469);
                // If the stack is now empty, the bottle takes its slot. Otherwise the bottle goes
                // into the inventory, or is dropped when that fails.
                if (stack.method_7960()) {
                    user.method_6122(hand, emptyBottle);
                } else if (!user.method_31548().method_7394(emptyBottle)) {
                    user.method_7328(emptyBottle, false);
                }

                return class_1271.method_29237(stack, world.method_8608());
            }
        }

        // Not released into water: sneaking clears the stored data
        if (!world.field_9236 && user.method_5715()) {
            stack.method_57381(class_9334.field_49628);
            return class_1271.method_22427(stack);
        }

        return class_1271.method_22430(stack);
    }

    /**
     * Frames: 0 for left, 1 for centre, 2 for right. Angles within ±15 degrees count as centre.
     */
    public static float getFrameIndex(class_1799 stack, class_1657 player) {
        class_2487 nbt = getNbt(stack);
        if (!nbt.method_10545("TargetStructurePos")) {
            // No structure tracked, show erratic animation
            long time = System.currentTimeMillis();
            // Uses wall-clock time, not game ticks. For example, at 1250 ms, 1250/500 = 2, which
            // is even, so frame 0 shows.
            return (time / 500) % 2 == 0 ? 0.0f : 2.0f; // Erratic left-right
        }

        float angle = getAngleToTarget(stack, player);
        if (Float.isNaN(angle)) return 1.0f;

        if (angle < -15.0f) return 0.0f;
        if (angle > 15.0f) return 2.0f;
        return 1.0f;
    }

    public static float getAngleToTarget(class_1799 stack, class_1657 player) {
        class_2487 nbt = getNbt(stack);
        // NaN means no target. getFrameIndex checks for it and shows frame 1.
        if (!nbt.method_10545("TargetStructurePos")) return Float.NaN;

        // The fish stored it with method_10692 as an X/Y/Z int array. Y is read but only X and Z
        // affect the angle.
        int[] posArray = nbt.method_10561("TargetStructurePos");
        class_2338 targetPos = new class_2338(posArray[0], posArray[1], posArray[2]);

        class_243 playerPos = player.method_19538();

        // Vector from player to target position (ignoring Y for horizontal angle)
        double dx = (targetPos.method_10263() + 0.5) - playerPos.field_1352;
        double dz = (targetPos.method_10260() + 0.5) - playerPos.field_1350;

        // Player's facing direction in degrees (yaw)
        float playerYaw = player.method_36454(); // Minecraft yaw: 0 = south, 90 = west, -90 = east, 180/-180 = north

        // Convert yaw to radians for vector math
        // Note: Minecraft yaw needs adjustment since 0 degrees is south (+Z)
        float yawRad = playerYaw * class_3532.field_29844 / 180.0F;

        // Player facing vector (unit vector)
        double facingX = -Math.sin(yawRad);
        // Yaw 0 gives the facing vector (0, 1), and yaw 90 gives (-1, 0).
        double facingZ = Math.cos(yawRad);

        // Dot product to find angle between facing vector and target vector
        double dot = facingX * dx + facingZ * dz;

        // Cross product Z component to determine if target is left or right
        double cross = facingX * dz - facingZ * dx;

        // Angle in degrees between facing vector and target vector
        double angle = Math.toDegrees(Math.atan2(cross, dot));

        // Angle is negative if target is to the left, positive if to the right
        return (float) angle;
    }

    /**
     * Returns an empty compound when the component is absent, so callers never deal with null.
     */
    private static class_2487 getNbt(class_1799 stack) {
        class_9279 component = stack.method_57824(class_9334.field_49628);
        return component != null ? component.method_57461() : new class_2487();
    }
}
