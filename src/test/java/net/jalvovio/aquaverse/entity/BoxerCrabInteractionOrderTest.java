/*
 * Checks the order in which method_5992 tries its branches, using a sneaking owner with various
 * items in the main hand. Each test sets up a case where two branches could apply and asserts
 * which one ran. The crab stands on the water floor at y 40, with the player one block east.
 */
package net.jalvovio.aquaverse.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvovio.aquaverse.TestHost;
import net.jalvovio.aquaverse.entity.custom.BoxerCrabEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

/** method_5992 tries taming, then feeding, then sitting, then falls through. */
class BoxerCrabInteractionOrderTest {
    private final class_3218 world = TestHost.waterWorld(TestHost.OCEAN);
    private final BoxerCrabEntity crab = TestHost.spawn(ModEntities.BOXER_CRAB, world, 0.5, 40, 0.5);
    private final class_1657 owner = TestHost.player(world, 1.5, 40, 0.5);

    /**
     * Sneaking is always on, so sitting is possible in every case; the tests show it is reached
     * only after taming and feeding pass the use by.
     */
    private class_1269 sneakWith(class_1799 stack) {
        owner.method_5660(true);
        owner.method_6122(class_1268.field_5808, stack);
        return crab.method_5992(owner, class_1268.field_5808);
    }

    @Test
    void tamingComesFirstForAnUntamedCrab() {
        // With two fish, one is left: the taming try uses exactly one whether or not the roll
        // succeeds, and the crab does not sit.
        class_1799 fish = new class_1799(class_1802.field_8846, 2);
        sneakWith(fish);
        assertEquals(1, fish.method_7947());
        assertFalse(crab.method_24345());
    }

    @Test
    void feedingATamedAdultComesBeforeSitting() {
        crab.method_6170(owner);
        sneakWith(new class_1799(class_1802.field_8158));
        assertTrue(crab.method_6479());
        assertFalse(crab.method_24345());
    }

    @Test
    void aTamedBabyIsNotFedSoItSits() {
        crab.method_6170(owner);
        // Marked as a baby (per the test's name), the crab skips feeding, so the seagrass falls
        // through to sitting.
        crab.method_7217(true);
        sneakWith(new class_1799(class_1802.field_8158));
        assertFalse(crab.method_6479());
        assertTrue(crab.method_24345());
    }

    @Test
    void theTamingItemMakesATamedCrabSit() {
        // On a tamed crab the taming item is not used up: the count stays 1 and the crab sits
        // instead.
        crab.method_6170(owner);
        class_1799 fish = new class_1799(class_1802.field_8846);
        sneakWith(fish);
        assertTrue(crab.method_24345());
        assertEquals(1, fish.method_7947());
    }

    @Test
    void anUntamedCrabIgnoresFood() {
        // An untamed crab takes neither food nor a sitting toggle, and the call returns
        // field_5811.
        assertEquals(class_1269.field_5811, sneakWith(new class_1799(class_1802.field_8158)));
        assertFalse(crab.method_6479());
    }
}
