/*
 * Exercises the torch fish: its colour variants, its spawn height rule and saved homing state,
 * catching it in a jar, homing toward a matching structure with a compass or a bone, the homing
 * timeout and client particles, and its return to its swarm anchor. Each test gets a fresh world,
 * a fish at 0.5,50,0.5 and a player one block east from the instance fields. Interactions go
 * through give, which puts a stack in the player's main hand and has the player use it on the
 * fish.
 */
package net.jalvovio.aquaverse.entity;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvovio.aquaverse.TestHost;
import net.jalvovio.aquaverse.entity.custom.TorchFishEntity;
import net.jalvovio.aquaverse.item.ModItems;
import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1317;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_3449;
import net.minecraft.class_3730;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_6908;
import net.minecraft.class_7045;
import net.minecraft.class_9334;
import org.junit.jupiter.api.Test;

class TorchFishTest {
    private final class_3218 world = TestHost.waterWorld(TestHost.OCEAN);
    private final TorchFishEntity fish = TestHost.spawn(ModEntities.TORCH_FISH, world, 0.5, 50, 0.5);
    private final class_1657 player = TestHost.player(world, 1.5, 50, 0.5);

    private void give(class_1799 stack) {
        player.method_6122(class_1268.field_5808, stack);
        fish.method_5992(player, class_1268.field_5808);
    }

    private void placeShipwreck(int x) {
        // Places structure field_37047 as a 3 by 3 by 3 box over x to x+2, heights 48 to 50 and z
        // 0 to 2, so placeShipwreck(20) centres it on 21.5,49.5,1.5.
        world.placeStructure(new class_3449(class_7045.field_37047, new class_3341(x, 48, 0, x + 2, 50, 2)));
    }

    @Test
    void variantsSpawnRuleAndSaving() {
        // A newly spawned fish has variant 0, 1 or 2; the out-of-range value 7 reads as black, and
        // 1 reads as white.
        assertTrue(fish.getVariant() >= 0 && fish.getVariant() <= 2);
        fish.setVariant(7);
        assertEquals("black", fish.getVariantName());
        fish.setVariant(1);
        assertEquals("white", fish.getVariantName());

        // With the ocean biome bound into tag field_36509, spawning is allowed at height 58 and
        // refused at 59.
        class_6908.field_36509.bind(TestHost.OCEAN);
        class_5819 random = class_5819.method_43047();
        assertTrue(class_1317.canSpawn(ModEntities.TORCH_FISH, world, class_3730.field_16459, new class_2338(0, 58, 0), random));
        assertFalse(class_1317.canSpawn(ModEntities.TORCH_FISH, world, class_3730.field_16459, new class_2338(0, 59, 0), random));

        // Homing starts with a compass toward a wreck 20 blocks east and is saved into a fresh
        // fish. One tick later the loaded fish must still be homing on the same target.
        // SwarmAnchor is written as the block 0,50,0 where the original spawned.
        placeShipwreck(20);
        fish.setVariant(0);
        give(new class_1799(class_1802.field_8251));
        class_2487 nbt = fish.method_5647(new class_2487());
        TorchFishEntity loaded = ModEntities.TORCH_FISH.method_5883(world);
        loaded.method_5651(nbt);
        loaded.method_5773();
        assertTrue(loaded.isHoming());
        assertEquals(fish.getTargetStructurePos(), loaded.getTargetStructurePos());
        assertArrayEquals(new int[] {0, 50, 0}, loaded.method_5647(new class_2487()).method_10561("SwarmAnchor"));
    }

    @Test
    void aWaterBottleCatchesItInTheJarOfItsVariant() {
        // Using item field_8574 on a white (variant 1) fish replaces the hand stack with the white
        // jar and removes the fish.
        fish.setVariant(1);
        give(new class_1799(class_1802.field_8574));
        assertTrue(player.method_6047().method_31574(ModItems.JAR_WHITE_TORCH_FISH));
        assertTrue(fish.method_31481());

        // A fish loaded with TargetStructurePos 30,40,5 passes that position into the jar's custom
        // data component; with two bottles in hand, one bottle stays, and the jar is read from the
        // first entry of field_7547.
        class_2487 stored = new class_2487();
        stored.method_10566("TargetStructurePos", net.minecraft.class_2512.method_10692(new class_2338(30, 40, 5)));
        TorchFishEntity attuned = TestHost.spawn(ModEntities.TORCH_FISH, world, 0.5, 50, 0.5);
        attuned.method_5651(stored);
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8574, 2));
        attuned.method_5992(player, class_1268.field_5808);
        class_1799 jar = player.method_31548().field_7547.get(0);
        assertArrayEquals(new int[] {30, 40, 5}, jar.method_57824(class_9334.field_49628).method_57461().method_10561("TargetStructurePos"));
        assertEquals(1, player.method_6047().method_7947());
    }

    @Test
    void aMatchingCompassSendsItHomeUntilItArrives() {
        // Variant 0 matches the compass and the wreck at x 20; the use empties the compass stack
        // and turns on homing, method_5655 and effect field_5912.
        placeShipwreck(20);
        fish.setVariant(0);
        class_1799 compass = new class_1799(class_1802.field_8251);
        give(compass);
        assertTrue(fish.isHoming() && fish.method_5655() && fish.method_6112(class_1294.field_5912) != null);
        assertTrue(compass.method_7960());
        class_243 start = fish.method_19538();
        // The first homing tick moves the fish exactly 0.3 blocks; at that pace 200 ticks cover 60
        // blocks, more than the roughly 21 blocks to the wreck.
        TestHost.tick(world, 1);
        assertEquals(0.3, Math.sqrt(fish.method_19538().method_1025(start)), 1.0E-6);
        for (int tick = 0; tick < 200 && fish.isHoming(); tick++) {
            TestHost.tick(world, 1);
        }
        // On arrival, homing, method_5655 and the effect all end, and the fish lies within 5
        // blocks (squared distance 25) of the wreck centre 21.5,49.5,1.5.
        assertFalse(fish.isHoming() || fish.method_5655());
        assertNull(fish.method_6112(class_1294.field_5912));
        assertTrue(fish.method_19538().method_1025(new class_243(21.5, 49.5, 1.5)) < 25.0);
    }

    @Test
    void homingTimesOutAndNeedsAStructureInReach() {
        // Variant 2 matches the bone; with no field_37048 structure placed, the bone is refused
        // and stays at count 1.
        fish.setVariant(2);
        class_1799 bone = new class_1799(class_1802.field_8606);
        give(bone);
        assertFalse(fish.isHoming());
        assertEquals(1, bone.method_7947());
        // With that structure 1000 blocks east, homing starts and lasts exactly 1200 ticks: still
        // on after 1199, off after the 1200th, far short of arrival.
        world.placeStructure(new class_3449(class_7045.field_37048, new class_3341(1000, 48, 0, 1002, 50, 2)));
        give(bone);
        TestHost.tick(world, 1199);
        assertTrue(fish.isHoming());
        TestHost.tick(world, 1);
        assertFalse(fish.isHoming());

        // A fish ticked on the client with homing on must emit both particle types field_11247 and
        // field_28479.
        class_638 client = TestHost.tickedOnClient(ModEntities.TORCH_FISH, clientFish -> clientFish.setHoming(true));
        assertTrue(client.particles.contains(class_2398.field_11247) && client.particles.contains(class_2398.field_28479));
    }

    @Test
    void swimsBackToItsSwarm() {
        // Moved 14 blocks east of its anchor, the fish gets up to 3000 ticks to come within 3
        // blocks (squared 9) of 0,50,0 with its navigation idle.
        fish.method_5814(14.5, 50, 0.5);
        for (int tick = 0; tick < 3000 && !(fish.method_5942().method_6357() && fish.method_19538().method_1025(new class_243(0, 50, 0)) <= 9.0); tick++) {
            TestHost.tick(world, 1);
        }
        assertTrue(fish.method_19538().method_1025(new class_243(0, 50, 0)) <= 9.0);
        // After it settles, it must still move over 400 ticks, so it keeps milling near the anchor
        // instead of freezing there.
        TestHost.tick(world, 2000);
        class_243 rest = fish.method_19538();
        TestHost.tick(world, 400);
        assertTrue(fish.method_19538().method_1025(rest) > 0);
    }
}
