/*
 * Hooks player attacks through Fabric's AttackEntityCallback. When the attacker holds
 * ModItems.SEA_ANEMONE in the offhand, it applies the same class_1294.field_5899 effect that
 * SeaAnemoneItem applies on a main-hand hit.
 */
package net.jalvovio.aquaverse.event;

import net.jalvovio.aquaverse.item.ModItems;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

public class ModEvents {

    /**
     * Call once during mod setup, because each call adds one more listener and each listener
     * applies the effect again.
     */
    public static void register() {
        AttackEntityCallback.EVENT.register(ModEvents::onPlayerAttack);
    }

    private static class_1269 onPlayerAttack(class_1657 player, class_1937 world, class_1268 hand, class_1297 target, @Nullable class_3966 hitResult) {
        // Acts only when world.field_9236 is false and the target is a class_1309, so any other
        // target is left alone.
        if (!world.field_9236 && target instanceof class_1309 livingTarget) {
            // Check if player is holding sea_anemone in offhand
            class_1799 offhandStack = player.method_6079();
            if (offhandStack.method_31574(ModItems.SEA_ANEMONE)) {
                livingTarget.method_6092(new class_1293(class_1294.field_5899, 80, 0, false, true));
            }
        }
        // Returns class_1269.field_5811 whether or not the effect was applied, so the offhand
        // check never decides the callback's result.
        return class_1269.field_5811;
    }
}
