/*
 * Checks the sea anemone item: a hit with it in either hand poisons the target, and the offhand
 * poison is applied only on the server. Each test gets a fresh world with a silverfish and a
 * player one block away.
 */
package net.jalvovio.aquaverse.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.jalvovio.aquaverse.TestHost;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1614;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_638;
import org.junit.jupiter.api.Test;

class SeaAnemoneTest {
    private final class_3218 world = TestHost.waterWorld(TestHost.OCEAN);
    private final class_1614 silverfish = TestHost.spawn(class_1299.field_6125, world, 0.5, 50, 0.5);
    private final class_1657 player = TestHost.player(world, 1.5, 50, 0.5);

    @Test
    void aHitWithItPoisons() {
        // A main hand hit leaves effect field_5899 on the silverfish for 80 ticks and its health
        // at 7.0.
        player.method_6122(class_1268.field_5808, new class_1799(ModItems.SEA_ANEMONE));
        player.method_7324(silverfish);
        assertEquals(80, silverfish.method_6112(class_1294.field_5899).method_5584());
        assertEquals(7.0F, silverfish.method_6032());
    }

    @Test
    void anyAttackWithItInTheOffhandPoisonsAndGoesAhead() {
        // With the anemone only in the offhand, the attack still poisons for 80 ticks and still
        // deals its damage, so the attack goes ahead instead of being replaced.
        player.method_6122(class_1268.field_5810, new class_1799(ModItems.SEA_ANEMONE));
        player.method_7324(silverfish);
        assertEquals(80, silverfish.method_6112(class_1294.field_5899).method_5584());
        assertEquals(7.0F, silverfish.method_6032());
    }

    @Test
    void theOffhandPoisonIsServerSide() {
        // Calling the attack callback directly for a player in a client world must return result
        // field_5811 and leave the silverfish without the poison.
        class_638 client = new class_638(TestHost.OCEAN);
        class_1657 clientPlayer = new class_1657(client);
        clientPlayer.method_6122(class_1268.field_5810, new class_1799(ModItems.SEA_ANEMONE));
        assertEquals(class_1269.field_5811, AttackEntityCallback.EVENT.invoker().interact(clientPlayer, client, class_1268.field_5808, silverfish, null));
        assertNull(silverfish.method_6112(class_1294.field_5899));
    }
}
