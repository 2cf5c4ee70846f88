/*
 * Each test starts from an isopod spawned in water at full health (20) and balled up, with a
 * player 2 blocks away at +x. It deals one kind of damage, then checks whether method_5643 reports
 * a hit, how much health is left, and whether the isopod gained velocity. Only a listed type or a
 * tagged weapon lowers health. Hits from a player, a living attacker, or a projectile type with a
 * source entity only push it. Other types do nothing.
 */
package net.jalvovio.aquaverse.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvovio.aquaverse.TestHost;
import net.jalvovio.aquaverse.entity.custom.GiantIsopodEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3489;
import net.minecraft.class_8111;
import org.junit.jupiter.api.Test;

/** How a balled-up isopod takes each kind of damage (method_5643 and method_5679). */
class BallUpDamageRulesTest {
    private final class_3218 world = TestHost.waterWorld(TestHost.OCEAN);
    private final GiantIsopodEntity isopod = TestHost.spawn(ModEntities.GIANT_ISOPOD, world, 0.5, 45, 0.5);
    private final class_1657 player = TestHost.player(world, 2.5, 45, 0.5);

    BallUpDamageRulesTest() {
        isopod.setBalledUp(true);
    }

    /**
     * Any velocity of positive squared length counts as a push.
     */
    private boolean pushed() {
        return isopod.method_18798().method_37267() > 0.0;
    }

    @Test
    void listedTypesDealFullDamage() {
        // 5 from 20 leaves 15: this type gets through the ball at full strength.
        assertTrue(isopod.method_5643(new class_1282(class_8111.field_42338, null, null), 5.0F));
        assertEquals(15.0F, isopod.method_6032());
    }

    @Test
    void aTaggedWeaponDealsAThirdWithKnockback() {
        class_1792 sword = new class_1792(new class_1792.class_1793());
        class_3489.field_42611.bind(sword);
        player.method_6122(class_1268.field_5808, new class_1799(sword));
        // 9 damage at 0.33 costs 2.97, leaving 17.03, and the hit is still reported and pushes the
        // isopod.
        assertTrue(isopod.method_5643(world.method_48963().method_48802(player), 9.0F));
        assertEquals(20.0F - 9.0F * 0.33F, isopod.method_6032(), 1.0E-4);
        assertTrue(pushed());
    }

    @Test
    void anyOtherPlayerHitOnlyPushesIt() {
        // The player stands at +x, so the push points toward -x. Only the length is compared,
        // sqrt(0.64 + 0.09), about 0.854.
        assertFalse(isopod.method_5643(world.method_48963().method_48802(player), 9.0F));
        assertEquals(20.0F, isopod.method_6032());
        assertEquals(new class_243(-0.8, 0.3, 0.0).method_1033(), isopod.method_18798().method_1033(), 1.0E-6);
    }

    @Test
    void aLivingAttackerOnlyPushesIt() {
        // The attacker is a field_6125 mob spawned 2 blocks away; it pushes the isopod but deals
        // no damage.
        assertFalse(isopod.method_5643(world.method_48963().method_48812(TestHost.spawn(class_1299.field_6125, world, 2.5, 45, 0.5)), 9.0F));
        assertEquals(20.0F, isopod.method_6032());
        assertTrue(pushed());
    }

    @Test
    void projectileTypesPushOnlyWithASourceEntity() {
        // With no source entity there is nothing to push from, so velocity stays zero. The same
        // type with an item entity at +x as its source does push.
        assertFalse(isopod.method_5643(new class_1282(class_8111.field_42321, null, null), 9.0F));
        assertFalse(pushed());
        class_1542 arrow = new class_1542(world, 2.5, 45, 0.5, class_1799.field_8037);
        assertFalse(isopod.method_5643(new class_1282(class_8111.field_42321, arrow, null), 9.0F));
        assertTrue(pushed());
        assertEquals(20.0F, isopod.method_6032());
    }

    @Test
    void otherTypesAreIgnored() {
        assertFalse(isopod.method_5643(new class_1282(class_8111.field_42360, null, null), 9.0F));
        assertEquals(20.0F, isopod.method_6032());
        assertFalse(pushed());
    }

    @Test
    void invulnerabilityFollowsTheBalledUpState() {
        // While balled up, types that can hurt or push it are not blocked, but ignored types are.
        // Once it is unballed, the ignored type is no longer blocked.
        assertFalse(isopod.method_5679(new class_1282(class_8111.field_42338, null, null)));
        assertFalse(isopod.method_5679(world.method_48963().method_48802(player)));
        assertTrue(isopod.method_5679(new class_1282(class_8111.field_42360, null, null)));
        isopod.setBalledUp(false);
        assertFalse(isopod.method_5679(new class_1282(class_8111.field_42360, null, null)));
    }
}
