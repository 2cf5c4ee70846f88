/*
 * Checks the torch fish jar item: releasing the fish where the player looks, clearing its stored
 * data when sneaking, and the frame model predicate that turns toward the stored target.
 * jarAimedAt builds each jar with a TargetStructurePos at height 50 in the custom data component.
 * use calls the item's use method from the main hand and returns only the result kind.
 */
package net.jalvovio.aquaverse.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvovio.aquaverse.TestHost;
import net.jalvovio.aquaverse.entity.custom.TorchFishEntity;
import net.jalvovio.aquaverse.item.custom.TorchFishJarItem;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5272;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import org.junit.jupiter.api.Test;

class TorchFishJarItemTest {
    private final class_3218 world = TestHost.waterWorld(TestHost.OCEAN);
    private final class_1657 player = TestHost.player(world, 0.5, 64, 0.5);

    private static class_1799 jarAimedAt(class_1792 jar, int x, int z) {
        class_1799 stack = new class_1799(jar);
        class_2487 data = new class_2487();
        data.method_10566("TargetStructurePos", class_2512.method_10692(new class_2338(x, 50, z)));
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(data));
        return stack;
    }

    private class_1269 use(class_1799 stack) {
        player.method_6122(class_1268.field_5808, stack);
        return stack.method_7909().method_7836(world, player, class_1268.field_5808).method_5467();
    }

    @Test
    void releasesItsFishIntoTheWaterLookedAt() {
        // Pitch 90 looks straight down from height 64; the fish appears at 0.5,62.5,0.5 with the
        // jar's variant and target, and the hand ends up holding item field_8469.
        player.method_36457(90.0F);
        use(jarAimedAt(ModItems.JAR_BLACK_TORCH_FISH, 30, 5));
        TorchFishEntity fish = world.method_8390(TorchFishEntity.class, player.method_5829().method_1014(5), e -> true).get(0);
        assertEquals(0.0, fish.method_19538().method_1025(new class_243(0.5, 62.5, 0.5)));
        assertEquals("black", fish.getVariantName());
        assertEquals(new class_2338(30, 50, 5), fish.getTargetStructurePos());
        assertTrue(player.method_6047().method_31574(class_1802.field_8469));
    }

    @Test
    void sneakingElsewhereClearsItsData() {
        // Looking straight up (pitch -90), use returns field_5811 and releases nothing; sneaking
        // instead returns field_5812 and removes the custom data from the jar.
        player.method_36457(-90.0F);
        class_1799 jar = jarAimedAt(ModItems.JAR_YELLOW_TORCH_FISH, 30, 5);
        assertEquals(class_1269.field_5811, use(jar));
        player.method_5660(true);
        assertEquals(class_1269.field_5812, use(jar));
        assertNull(jar.method_57824(class_9334.field_49628));
    }

    @Test
    void theFrameTurnsTowardTheStoredTarget() {
        class_2960 frame = class_2960.method_60655("aqua-verse", "frame");
        player.method_5814(0.5, 50, 0.5);
        // Each row holds target x, target z and a frame index, and the predicate returns index /
        // 2. A target 20 blocks toward +x gives 0, toward -x gives 1.0, and toward +z gives 0.5.
        for (int[] targetAndFrame : new int[][] {{20, 0, 0}, {-20, 0, 2}, {0, 20, 1}}) {
            class_1799 jar = jarAimedAt(ModItems.JAR_WHITE_TORCH_FISH, targetAndFrame[0], targetAndFrame[1]);
            assertEquals(targetAndFrame[2] / 2.0F, class_5272.method_27878(jar, frame).call(jar, null, player, 0));
        }
    }

    @Test
    void angleToTargetAtTheTurningPoints() {
        player.method_5814(0.5, 50, 0.5);
        // Angles are measured from the player at 0.5,50,0.5. A target toward +z gives 0, toward +x
        // gives -90 and toward -x gives 90. Toward -z it gives 180 in either sign, where the angle
        // wraps; with the frame test this maps -90, 0 and 90 to 0, 0.5 and 1.0.
        assertEquals(0.0F, TorchFishJarItem.getAngleToTarget(jarAimedAt(ModItems.JAR_WHITE_TORCH_FISH, 0, 20), player), 1.0E-3);
        assertEquals(-90.0F, TorchFishJarItem.getAngleToTarget(jarAimedAt(ModItems.JAR_WHITE_TORCH_FISH, 20, 0), player), 1.0E-3);
        assertEquals(90.0F, TorchFishJarItem.getAngleToTarget(jarAimedAt(ModItems.JAR_WHITE_TORCH_FISH, -20, 0), player), 1.0E-3);
        assertEquals(180.0F, Math.abs(TorchFishJarItem.getAngleToTarget(jarAimedAt(ModItems.JAR_WHITE_TORCH_FISH, 0, -20), player)), 1.0E-3);
    }
}
