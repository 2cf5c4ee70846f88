/*
 * Item that adds a class_1294.field_5899 effect to a living target on each hit, then returns the
 * base method_7873 result.
 */
package net.jalvovio.aquaverse.item.custom;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class SeaAnemoneItem extends class_1792 {

    public SeaAnemoneItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // The values 80 and 0 match ModEvents' offhand path, so both paths give an identical
        // effect.
        target.method_6092(new class_1293(class_1294.field_5899, 80, 0, false, true));
        return super.method_7873(stack, target, attacker);
    }
}
