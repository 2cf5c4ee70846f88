/*
 * Exercises the crab's behaviour in a server test world: taming, sitting, dancing by a jukebox,
 * attacking small pests, drying out, following its owner, breeding, perching on coral, spawn rules
 * and saving. Each test gets a fresh world with the crab on the water floor at y 40 and a player
 * one block east. Time moves forward through TestHost.tick, or through tickUntil, which stops
 * early once its condition holds.
 */
package net.jalvovio.aquaverse.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvovio.aquaverse.TestHost;
import net.jalvovio.aquaverse.entity.custom.BoxerCrabEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1317;
import net.minecraft.class_1614;
import net.minecraft.class_1621;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_3730;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_6908;
import org.junit.jupiter.api.Test;

class BoxerCrabTest {
    private final class_3218 world = TestHost.waterWorld(TestHost.OCEAN);
    private final BoxerCrabEntity crab = TestHost.spawn(ModEntities.BOXER_CRAB, world, 0.5, 40, 0.5);
    private final class_1657 player = TestHost.player(world, 1.5, 40, 0.5);

    private class_1269 use(class_1657 user, class_1799 stack) {
        user.method_6122(class_1268.field_5808, stack);
        return crab.method_5992(user, class_1268.field_5808);
    }

    private void tame() {
        crab.method_6170(player);
    }

    /**
     * Checks the condition before each tick and returns the final check, so no ticks run if the
     * condition already holds.
     */
    private boolean tickUntil(int ticks, java.util.function.BooleanSupplier done) {
        for (int tick = 0; tick < ticks && !done.getAsBoolean(); tick++) {
            TestHost.tick(world, 1);
        }
        return done.getAsBoolean();
    }

    @Test
    void tropicalFishTamesOnARollAndUsesTheFishUp() {
        class_1799 fish = new class_1799(class_1802.field_8846, 64);
        int tries = 0;
        // Taming is random, so tries are capped at 60. The post-increment makes tries equal the
        // number of uses, and each use costs one fish whether or not it tames.
        while (!crab.method_6181() && tries++ < 60) {
            use(player, fish);
        }
        assertTrue(crab.method_6181());
        assertEquals(player, crab.method_35057());
        assertEquals(64 - tries, fish.method_7947());
        // Status 7 marks the taming; status 6 is expected exactly when more than one try was
        // needed.
        assertTrue(world.entityStatuses.contains((byte) 7));
        assertEquals(tries > 1, world.entityStatuses.contains((byte) 6));

        // On a fresh client-side crab and player, the same use returns field_5812 without taming
        // or taking a fish, so the roll happens only on the server.
        class_638 client = new class_638(TestHost.OCEAN);
        BoxerCrabEntity clientCrab = ModEntities.BOXER_CRAB.method_5883(client);
        class_1657 clientPlayer = new class_1657(client);
        clientPlayer.method_6122(class_1268.field_5808, fish);
        assertEquals(class_1269.field_5812, clientCrab.method_5992(clientPlayer, class_1268.field_5808));
        assertFalse(clientCrab.method_6181());
        assertEquals(64 - tries, fish.method_7947());
    }

    @Test
    void onlyTheSneakingOwnerTogglesSittingWhichHoldsItStill() {
        tame();
        // A sneaking stranger is ignored; only the owner's sneaking use toggles sitting.
        class_1657 stranger = TestHost.player(world, -1.5, 40, 0.5);
        stranger.method_5660(true);
        use(stranger, class_1799.field_8037);
        assertFalse(crab.method_24345());
        player.method_5660(true);
        // Giving the crab a path and setting it dancing first shows that sitting clears both.
        crab.method_5942().method_6337(10.5, 40, 0.5, 1.0);
        crab.setDancing(true);
        use(player, class_1799.field_8037);
        assertTrue(crab.method_24345() && !crab.isDancing() && crab.method_5942().method_6357());
        class_243 seat = crab.method_19538();
        // Over 300 ticks the seated crab must not move at all: the squared distance stays exactly
        // 0.
        TestHost.tick(world, 300);
        assertEquals(0.0, seat.method_1025(crab.method_19538()));
        use(player, class_1799.field_8037);
        assertFalse(crab.method_24345());
    }

    @Test
    void dancesByAPlayingJukeboxUntilItStopsOrTheCrabIsHurt() {
        // The jukebox is 4 blocks east and one up. Two ticks are enough for the crab to start
        // dancing and look at the block's centre, which is compared by length only.
        class_2338 jukebox = new class_2338(4, 41, 0);
        class_2680 playing = class_2246.field_10223.method_9564().method_11657(class_2741.field_12544, true);
        world.method_8501(jukebox, playing);
        TestHost.tick(world, 2);
        assertTrue(crab.isDancing());
        assertEquals(new class_243(4.5, 41.5, 0.5).method_1033(), crab.method_5988().getLookTarget().method_1033());
        world.method_8501(jukebox, playing.method_11657(class_2741.field_12544, false));
        // Stopping the record ends dancing within 21 ticks. Restarting it brings dancing back
        // within 21 ticks, and a hit from the player ends it at once.
        assertTrue(tickUntil(21, () -> !crab.isDancing()));

        world.method_8501(jukebox, playing);
        assertTrue(tickUntil(21, crab::isDancing));
        crab.method_5643(world.method_48963().method_48812(player), 1.0F);
        assertFalse(crab.isDancing());

        // A sitting crab stays still even with the jukebox playing, checked after 41 ticks.
        crab.method_24346(true);
        TestHost.tick(world, 41);
        assertFalse(crab.isDancing());

        // On a client, the dancing flag alone, over ten ticks, must emit both kinds of particle
        // checked here.
        class_638 client = TestHost.tickedOnClient(ModEntities.BOXER_CRAB, clientCrab -> clientCrab.setDancing(true));
        assertTrue(client.particles.contains(class_2398.field_11247) && client.particles.contains(class_2398.field_11241));
    }

    @Test
    void attacksSmallPestsAndPoisonsThem() {
        // A slime of size 2 draws no target within 20 ticks. The field_6125 mob then becomes the
        // target and must carry the field_5899 effect within 400 ticks.
        class_1621 bigSlime = TestHost.spawn(class_1299.field_6069, world, 3.5, 40, 0.5);
        bigSlime.method_7161(2, true);
        TestHost.tick(world, 20);
        assertNull(crab.method_5968());
        class_1614 silverfish = TestHost.spawn(class_1299.field_6125, world, 5.5, 40, 0.5);
        assertTrue(tickUntil(400, () -> silverfish.method_6112(class_1294.field_5899) != null));
        assertEquals(silverfish, crab.method_5968());
        // At least 79 ticks of the effect must remain when checked.
        assertTrue(silverfish.method_6112(class_1294.field_5899).method_5584() >= 79);
        TestHost.draw(crab, 0);
        assertTrue(TestHost.controller(crab, "attack_controller").isPlayingTriggeredAnimation());
    }

    @Test
    void driesOutOfWater() {
        // At y 80 the crab is above the water top at y 62. Its health must first drop after 1200
        // to 2401 ticks, the loop gives up at 3000, and field_23956 particles must appear.
        crab.method_5814(0.5, 80, 0.5);
        int ticks = 0;
        while (crab.method_6032() == crab.method_6063() && ticks < 3000) {
            TestHost.tick(world, 1);
            ticks++;
        }
        assertTrue(ticks >= 1200 && ticks <= 2401, "took " + ticks);
        assertTrue(world.particles.contains(class_2398.field_23956));
    }

    @Test
    void aTamedCrabTeleportsToAFarOwner() {
        tame();
        // A sand platform at y 69 spanning x 11 to 17 and z -3 to 3 puts the owner 14 blocks away
        // on dry ground.
        for (int x = 11; x <= 17; x++) {
            for (int z = -3; z <= 3; z++) {
                world.method_8501(new class_2338(x, 69, z), class_2246.field_10102.method_9564());
            }
        }
        player.method_5814(14.5, 70, 0.5);
        TestHost.tick(world, 1);
        // After one tick the crab must be within squared distance 22 of the owner (3 squared + 3
        // squared + 2 squared).
        assertTrue(crab.method_5858(player) <= 3 * 3 + 3 * 3 + 2 * 2);
    }

    @Test
    void breedsWhenTamedAndGivesTamedBabies() {
        tame();
        class_1799 seagrass = new class_1799(class_1802.field_8158, 2);
        // One seagrass out of two is used on a tamed adult, which sets the state that method_6479
        // reports.
        use(player, seagrass);
        assertTrue(crab.method_6479());
        assertEquals(1, seagrass.method_7947());
        // The child from method_5613 must be a tamed baby with the same owner.
        BoxerCrabEntity baby = (BoxerCrabEntity) crab.method_5613(world, crab);
        assertTrue(baby.method_6109() && baby.method_6181());
        assertEquals(player, baby.method_35057());
    }

    @Test
    void perchesOnTheHighestCoralNearby() {
        // A fresh block is bound to the coral tag. The ring of sand sits at x or z of ±3, and
        // coral is stacked at y 40 and 41 on x 2. The top of the stack is y 42, so the crab must
        // settle within 0.5 blocks (squared 0.25) of (2.5, 42, 0.5).
        class_2248 coral = new class_2248(true);
        class_3481.field_15461.bind(coral);
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                if (Math.abs(x) == 3 || Math.abs(z) == 3) {
                    world.method_8501(new class_2338(x, 40, z), class_2246.field_10102.method_9564());
                }
            }
        }
        world.method_8501(new class_2338(2, 40, 0), coral.method_9564());
        world.method_8501(new class_2338(2, 41, 0), coral.method_9564());
        assertTrue(tickUntil(5000, () -> crab.method_19538().method_1025(new class_243(2.5, 42, 0.5)) < 0.25));
    }

    @Test
    void spawnsOnSandRedSandOrCoralUnderWater() {
        // Binding the ocean biome to the tag lets the biome part of the rule pass, so the outcome
        // turns on the block below. Sand at y 39 allows a spawn at y 40, another block there
        // refuses it, and y 41 over water refuses it.
        class_6908.field_36509.bind(TestHost.OCEAN);
        class_5819 random = class_5819.method_43047();
        assertTrue(class_1317.canSpawn(ModEntities.BOXER_CRAB, world, class_3730.field_16459, new class_2338(0, 40, 0), random));
        world.method_8501(new class_2338(0, 39, 0), new class_2248(true).method_9564());
        assertFalse(class_1317.canSpawn(ModEntities.BOXER_CRAB, world, class_3730.field_16459, new class_2338(0, 40, 0), random));
        assertFalse(class_1317.canSpawn(ModEntities.BOXER_CRAB, world, class_3730.field_16459, new class_2338(1, 41, 0), random));
    }

    @Test
    void savesSittingDancingAndMoisture() {
        // Three ticks out of water run before saving, and the loaded crab must write back the same
        // MoistureTimer that was saved.
        crab.method_5814(0.5, 80, 0.5);
        TestHost.tick(world, 3);
        crab.setDancing(true);
        class_2487 nbt = crab.method_5647(new class_2487());
        BoxerCrabEntity loaded = ModEntities.BOXER_CRAB.method_5883(world);
        loaded.method_5651(nbt);
        assertTrue(loaded.isDancing());
        assertEquals(nbt.method_10550("MoistureTimer"), loaded.method_5647(new class_2487()).method_10550("MoistureTimer"));
        // Dancing loads from the save but ends on the next tick with no jukebox near.
        loaded.method_5773();
        assertFalse(loaded.isDancing());
        // A crab saved while sitting loads sitting and not dancing.
        crab.method_24346(true);
        loaded.method_5651(crab.method_5647(new class_2487()));
        assertTrue(loaded.method_24345() && !loaded.isDancing());
    }
}
