// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;

public class class_1657 extends class_1309 {
    private final class_1656 abilities = new class_1656();
    private final class_1661 inventory = new class_1661();

    public class_1657(class_1937 world) {
        super(class_1299.field_6097, world);
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public void method_7324(class_1297 target) {
        if (AttackEntityCallback.EVENT.invoker().interact(this, method_37908(), class_1268.field_5808, target, null) != class_1269.field_5811) {
            return;
        }
        // Damage is only the attack-damage attribute, with no cooldown, critical or enchantment
        // bonus as in Minecraft.
        float damage = (float) method_26825(class_5134.field_23721);
        if (target.method_5643(method_48923().method_48802(this), damage) && target instanceof class_1309 living && !method_6047().method_7960()) {
            method_6047().method_7909().method_7873(method_6047(), living, this);
        }
    }

    /**
     * retainOwnership is ignored, and the item gets no throw velocity or pickup delay as it would
     * in Minecraft.
     */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23318() + 1.3, method_23321(), stack);
        method_37908().method_8649(item);
        return item;
    }
}
