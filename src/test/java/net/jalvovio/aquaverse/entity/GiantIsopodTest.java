/*
 * Exercises the giant isopod end to end in a TestHost water world: drying out ashore and refilling
 * in water, balling up, fighting back, healing with items, the glow squid buff, quirk animations,
 * swimming, the deep cold wreck variant with its spawn rule and saving, eating nearby blocks, and
 * bucketing. Creatures come from TestHost.spawn, and time moves only through TestHost.tick, so
 * every timing assertion counts world ticks. The world field is built per test instance, and JUnit
 * by default makes a new instance for each test, so tests share no world state.
 */
package net.jalvovio.aquaverse.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvovio.aquaverse.TestHost;
import net.jalvovio.aquaverse.entity.custom.GiantIsopodEntity;
import net.jalvovio.aquaverse.item.ModItems;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1317;
import net.minecraft.class_1614;
import net.minecraft.class_1657;
import net.minecraft.class_1785;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_3417;
import net.minecraft.class_3449;
import net.minecraft.class_3481;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_5776;
import net.minecraft.class_5819;
import net.minecraft.class_6908;
import net.minecraft.class_7045;
import org.junit.jupiter.api.Test;

class GiantIsopodTest {
    private final class_3218 world = TestHost.waterWorld(TestHost.OCEAN);

    /**
     * Spawns centred on block column 0,0; the tests use height 50 for an isopod in the water and
     * height 80 for one that dries out and stays put.
     */
    private GiantIsopodEntity isopod(double y) {
        return TestHost.spawn(ModEntities.GIANT_ISOPOD, world, 0.5, y, 0.5);
    }

    /** Ticks until the health drops and returns the number of ticks it took. */
    private static int ticksUntilHurt(class_3218 world, GiantIsopodEntity isopod) {
        // Polls one tick at a time so the returned count is exact; after 3000 ticks it gives -1,
        // which fails the range and equality checks in both callers.
        for (int tick = 1; tick <= 3000; tick++) {
            TestHost.tick(world, 1);
            if (isopod.method_6032() < isopod.method_6063()) {
                return tick;
            }
        }
        return -1;
    }

    @Test
    void driesOutOnLandFasterInHotBiomesAndWaterRefills() {
        // Ashore in the plain ocean world, the first damage must land between tick 1200 and tick
        // 2401, so the delay may fall anywhere in that window.
        int ticks = ticksUntilHurt(world, isopod(80));
        assertTrue(ticks >= 1200 && ticks <= 2401, "took " + ticks);
        // Drying out must also leave particle type field_23956 in the test world's record.
        assertTrue(world.particles.contains(class_2398.field_23956));

        class_3218 hot = TestHost.waterWorld(TestHost.biome("badlands"));
        // Binds the badlands biome into tag field_36513 before any ticking, so the hot-biome
        // timing is the one being measured.
        class_6908.field_36513.bind(TestHost.biome("badlands"));
        GiantIsopodEntity hotIsopod = TestHost.spawn(ModEntities.GIANT_ISOPOD, hot, 0.5, 80.5, 0.5);
        TestHost.tick(hot, 300);
        // Putting block field_10382 at the isopod's block for one tick, then restoring
        // field_10124, is the refill being tested: after 300 dry ticks, the next damage must come
        // exactly 400 ticks later, not 100.
        hot.method_8501(new class_2338(0, 80, 0), class_2246.field_10382.method_9564());
        TestHost.tick(hot, 1);
        hot.method_8501(new class_2338(0, 80, 0), class_2246.field_10124.method_9564());
        // Water refilled the 400 ticks, so the 300 spent before do not count.
        assertEquals(400, ticksUntilHurt(hot, hotIsopod));
    }

    @Test
    void ballsUpBelowHalfHealthAndThenNeitherTargetsNorAttacks() {
        GiantIsopodEntity isopod = isopod(50);
        class_1614 silverfish = TestHost.spawn(class_1299.field_6125, world, 1.5, 50, 0.5);
        isopod.method_5980(silverfish);
        // Each try refills health to 20 and takes an 11 point hit from the silverfish, leaving 9;
        // up to 200 tries are allowed, so balling up need not follow the first such hit.
        for (int hit = 0; hit < 200 && !isopod.isBalledUp(); hit++) {
            isopod.method_6033(20.0F);
            isopod.method_5643(world.method_48963().method_48812(silverfish), 11.0F);
        }
        assertTrue(isopod.isBalledUp());
        // Once balled, it drops the silverfish it was set to target, the base of attribute
        // field_23718 falls to 0 and its navigation reports idle.
        assertNull(isopod.method_5968());
        assertEquals(0.0, isopod.method_5996(class_5134.field_23718).method_6201());
        assertTrue(isopod.method_5942().method_6357());

        // A player who hurts it (method_6015) or is set as its target directly is still refused,
        // and method_6121 on the player returns false, so a balled isopod neither picks targets
        // nor lands attacks.
        class_1657 player = TestHost.player(world, 2.5, 50, 0.5);
        isopod.method_6015(player);
        TestHost.tick(world, 5);
        assertNull(isopod.method_5968());
        isopod.method_5980(player);
        assertNull(isopod.method_5968());
        assertFalse(isopod.method_6121(player));

        // Unrolling restores the attribute base to 0.6, so the zeroing is undone rather than left
        // at 0.
        isopod.setBalledUp(false);
        assertEquals(0.6, isopod.method_5996(class_5134.field_23718).method_6201());
    }

    @Test
    void fightsBackAgainstAPlayerWithTheAttackAnimation() {
        GiantIsopodEntity isopod = isopod(50);
        class_1657 player = TestHost.player(world, 1.5, 50, 0.5);
        // The player hits first; the loop waits up to 40 ticks for the reply to lower the player's
        // health, and the bite must then cost exactly 3 points (20 to 17) with the player as
        // target.
        player.method_7324(isopod);
        for (int tick = 0; tick < 40 && player.method_6032() == player.method_6063(); tick++) {
            TestHost.tick(world, 1);
        }
        assertEquals(player, isopod.method_5968());
        assertEquals(20.0F - 3.0F, player.method_6032());
        // Drawing frame 0 lets attack_controller take up the triggered animation before its state
        // is read.
        TestHost.draw(isopod, 0);
        assertTrue(TestHost.controller(isopod, "attack_controller").isPlayingTriggeredAnimation());
    }

    @Test
    void healingItemsHealUnrollAndAreUsedUpOutsideCreative() {
        GiantIsopodEntity isopod = isopod(50);
        class_1657 player = TestHost.player(world, 1.5, 50, 0.5);
        // With health set to 10, one use of the three-kelp stack heals 4 to reach 14 and leaves 2
        // kelp, and a particle and a sound are recorded.
        class_1799 kelp = new class_1799(class_1802.field_17532, 3);
        player.method_6122(class_1268.field_5808, kelp);
        isopod.method_6033(10.0F);
        isopod.method_5992(player, class_1268.field_5808);
        assertEquals(14.0F, isopod.method_6032());
        assertEquals(2, kelp.method_7947());
        assertTrue(world.particles.contains(class_2398.field_11201));
        assertTrue(world.sounds.contains(class_3417.field_20614));

        // With creative flag field_7477 set, a full-health balled isopod still takes the kelp: it
        // unrolls, and the stack stays at 2.
        player.method_31549().field_7477 = true;
        isopod.method_6033(20.0F);
        isopod.setBalledUp(true);
        isopod.method_5992(player, class_1268.field_5808);
        assertFalse(isopod.isBalledUp());
        assertEquals(2, kelp.method_7947());
    }

    @Test
    void deadGlowSquidGivesTheBuffOncePerCooldownAndHungerIsStripped() {
        GiantIsopodEntity isopod = isopod(50);
        // Setting the nearby glow squid's health to 0 kills it; one tick later the isopod holds
        // effect field_5910 for 600 ticks.
        class_5776 squid = TestHost.spawn(class_1299.field_28315, world, 3.5, 50, 0.5);
        squid.method_6033(0.0F);
        TestHost.tick(world, 1);
        assertEquals(600, isopod.method_6112(class_1294.field_5910).method_5584());
        // After the buff is removed, a second tick must not grant it again (the cooldown), and the
        // hunger effect field_5903 added for 100 ticks must already be gone.
        isopod.method_6016(class_1294.field_5910);
        isopod.method_6092(new class_1293(class_1294.field_5903, 100, 0, false, true));
        TestHost.tick(world, 1);
        assertNull(isopod.method_6112(class_1294.field_5910));
        assertNull(isopod.method_6112(class_1294.field_5903));
    }

    @Test
    void quirksNowAndThenButNotBalledUp() {
        // Both isopods share one spot; after 250 ticks only the unrolled one must be playing a
        // triggered quirk_controller animation.
        GiantIsopodEntity isopod = isopod(50);
        GiantIsopodEntity balled = isopod(50);
        balled.setBalledUp(true);
        TestHost.tick(world, 250);
        TestHost.draw(isopod, 0);
        TestHost.draw(balled, 0);
        assertTrue(TestHost.controller(isopod, "quirk_controller").isPlayingTriggeredAnimation());
        assertFalse(TestHost.controller(balled, "quirk_controller").isPlayingTriggeredAnimation());
    }

    @Test
    void swimsDampedSinksWithoutATargetAndWandersOnlyInWaterUnrolled() {
        GiantIsopodEntity isopod = isopod(50);
        // Worked step: with x velocity 0.5 and zero travel input, method_6091 moves x from 0.5 to
        // 1.0, scales x velocity to 0.45 (a factor of 0.9) and sets y velocity to -0.005, the sink
        // of an isopod with no target.
        isopod.method_18800(0.5, 0.0, 0.0);
        isopod.method_6091(class_243.field_1353);
        assertEquals(1.0, isopod.method_23317());
        assertEquals(0.45, isopod.method_18798().field_1352, 1.0E-9);
        assertEquals(-0.005, isopod.method_18798().field_1351, 1.0E-9);
        // After 300 ticks, the free isopod in the water must have wandered off x 1.0, while the
        // balled one and the one at height 80 must still sit at x 0.5.
        GiantIsopodEntity balled = isopod(50);
        balled.setBalledUp(true);
        GiantIsopodEntity ashore = isopod(80);
        TestHost.tick(world, 300);
        assertNotEquals(1.0, isopod.method_23317());
        assertEquals(0.5, balled.method_23317());
        assertEquals(0.5, ashore.method_23317());
    }

    @Test
    void variantsPlacesSpawnRuleAndSaving() {
        // In a deep cold ocean (biome field_9470), with structure field_37047 enclosing the spawn
        // at height 45, the isopod gets scale 1.15 and the wreck_scavenger tag; a plain ocean
        // isopod keeps scale 1.0.
        class_3218 deepCold = TestHost.waterWorld(class_1972.field_9470);
        deepCold.placeStructure(new class_3449(class_7045.field_37047, new class_3341(-5, 40, -5, 5, 60, 5)));
        GiantIsopodEntity isopod = TestHost.spawn(ModEntities.GIANT_ISOPOD, deepCold, 0.5, 45, 0.5);
        assertEquals(1.15F, isopod.getGiantIsopodScale());
        assertTrue(isopod.method_5752().contains("wreck_scavenger"));
        assertEquals(1.0F, isopod(50).getGiantIsopodScale());

        // With the deep cold biome bound into tag field_36508, spawning is allowed at height 48
        // but not at 49, and not at 48 in the plain ocean world, whose biome is not in the tag.
        class_6908.field_36508.bind(class_1972.field_9470);
        class_5819 random = class_5819.method_43047();
        assertTrue(class_1317.canSpawn(ModEntities.GIANT_ISOPOD, deepCold, class_3730.field_16459, new class_2338(0, 48, 0), random));
        assertFalse(class_1317.canSpawn(ModEntities.GIANT_ISOPOD, deepCold, class_3730.field_16459, new class_2338(0, 49, 0), random));
        assertFalse(class_1317.canSpawn(ModEntities.GIANT_ISOPOD, world, class_3730.field_16459, new class_2338(0, 48, 0), random));

        // Balled state and the method_6454 flag are set before writing, so the NBT round trip into
        // a fresh entity must carry the scale, the variant, the balled state and the flag
        // together.
        isopod.setBalledUp(true);
        isopod.method_6454(true);
        class_2487 nbt = isopod.method_5647(new class_2487());
        GiantIsopodEntity loaded = ModEntities.GIANT_ISOPOD.method_5883(world);
        loaded.method_5651(nbt);
        assertEquals(1.15F, loaded.getGiantIsopodScale());
        assertTrue(loaded.isDeepColdVariant() && loaded.isBalledUp() && loaded.method_6453());
    }

    /** An isopod shut in a small pool walled by the block; true once it has eaten (healed 2.0). */
    private static boolean eatsFrom(class_2248 wall, boolean wreckScavenger, int ticks) {
        class_3218 pool = new class_3218(TestHost.OCEAN);
        // Builds a 7 by 7 by 5 box over x and z from -3 to 3 and heights 40 to 44: the 5 by 5 by 3
        // interior (both |x| and |z| at most 2, heights 41 to 43) is water, and every other cell
        // is the wall block, so the walls are the only blocks it can eat.
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                for (int y = 40; y <= 44; y++) {
                    boolean inside = Math.abs(x) <= 2 && Math.abs(z) <= 2 && y > 40 && y < 44;
                    pool.method_8501(new class_2338(x, y, z), (inside ? class_2246.field_10382 : wall).method_9564());
                }
            }
        }
        GiantIsopodEntity isopod = TestHost.spawn(ModEntities.GIANT_ISOPOD, pool, 0.5, 42, 0.5);
        if (wreckScavenger) {
            isopod.method_5780("wreck_scavenger");
        }
        // Health starts at 10 so a meal shows as 12; the loop ends at the first health change or
        // when the ticks run out.
        isopod.method_6033(10.0F);
        for (int tick = 0; tick < ticks && isopod.method_6032() == 10.0F; tick++) {
            TestHost.tick(pool, 1);
        }
        // The floor block under the pool centre must still be the wall block, so eating leaves
        // that block in place.
        assertTrue(pool.method_8320(new class_2338(0, 40, 0)).method_27852(wall));
        return isopod.method_6032() == 12.0F;
    }

    @Test
    void eatsCoralAndWreckWoodNearby() {
        // Two new blocks are bound into tags field_15461 and field_15471. Any isopod eats the
        // coral within 2000 ticks, but an ordinary one leaves the planks alone for 1000 ticks.
        // With the wreck_scavenger tag it eats the planks within 2000 ticks.
        class_2248 coral = new class_2248(true);
        class_2248 planks = new class_2248(true);
        class_3481.field_15461.bind(coral);
        class_3481.field_15471.bind(planks);
        assertTrue(eatsFrom(coral, false, 2000));
        assertFalse(eatsFrom(planks, false, 1000));
        assertTrue(eatsFrom(planks, true, 2000));
    }

    @Test
    void waterBucketPicksItUpAndTheBucketReleasesIt() {
        GiantIsopodEntity isopod = isopod(50);
        // Health is set to 17 and then raised by 3 before the bucket is used.
        isopod.method_6033(17.0F);
        isopod.method_6025(3.0F);
        class_1657 player = TestHost.player(world, 1.5, 50, 0.5);
        // Using item field_8705 on it swaps the hand stack for the isopod bucket and removes the
        // isopod.
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8705));
        isopod.method_5992(player, class_1268.field_5808);
        class_1799 bucket = player.method_6047();
        assertTrue(bucket.method_31574(ModItems.GIANT_ISOPOD_BUCKET));
        assertTrue(isopod.method_31481());

        ((class_1785) ModItems.GIANT_ISOPOD_BUCKET).method_7728(player, world, bucket, new class_2338(4, 50, 4));
        GiantIsopodEntity released = world.method_8390(GiantIsopodEntity.class, isopod.method_5829().method_1014(20), e -> e != isopod).get(0);
        assertNotNull(released);
        assertTrue(released.method_6453());
    }
}
