// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public abstract class class_1309 extends class_1297 {
    private final Map<class_1320, class_1324> attributes = new HashMap<>();
    private final Map<class_1291, class_1293> statusEffects = new HashMap<>();
    private float health;
    private int deathTime;
    private class_1309 attacker;
    private class_1799 mainHandStack = class_1799.field_8037;
    private class_1799 offHandStack = class_1799.field_8037;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5135.method_26873(type).baseValues.forEach((attribute, value) -> attributes.put(attribute, new class_1324(value)));
        this.health = method_6063();
    }

    @Nullable
    public class_1324 method_5996(class_1320 attribute) {
        return attributes.get(attribute);
    }

    public double method_26825(class_1320 attribute) {
        class_1324 instance = attributes.get(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute.name());
        }
        return instance.method_6194();
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = class_3532.method_15363(health, 0.0F, method_6063());
    }

    public float method_6063() {
        return (float) method_26825(class_5134.field_23716);
    }

    public void method_6025(float amount) {
        if (health > 0.0F) {
            method_6033(health + amount);
        }
    }

    public boolean method_29504() {
        return health <= 0.0F;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && !method_29504();
    }

    @Nullable
    public class_1309 method_6065() {
        return attacker;
    }

    public void method_6015(@Nullable class_1309 attacker) {
        this.attacker = attacker;
    }

    /**
     * Takes the raw amount straight off health, with no armor, invulnerability frames or death
     * handling as in Minecraft.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_5679(source) || method_37908().field_9236 || method_29504()) {
            return false;
        }
        if (source.method_5529() instanceof class_1309 livingAttacker) {
            method_6015(livingAttacker);
        }
        method_6033(health - amount);
        return true;
    }

    /**
     * Replaces any effect of that type outright and always succeeds, where Minecraft merges it
     * with the existing one.
     */
    public boolean method_6092(class_1293 effect) {
        statusEffects.put(effect.method_5579(), effect);
        return true;
    }

    @Nullable
    public class_1293 method_6112(class_1291 effect) {
        return statusEffects.get(effect);
    }

    public boolean method_6016(class_1291 effect) {
        return statusEffects.remove(effect) != null;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? mainHandStack : offHandStack;
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) {
            mainHandStack = stack;
        } else {
            offHandStack = stack;
        }
    }

    public class_1799 method_6047() {
        return mainHandStack;
    }

    public class_1799 method_6079() {
        return offHandStack;
    }

    public boolean method_6109() {
        return false;
    }

    public float method_55693() {
        return method_6109() ? 0.5F : 1.0F;
    }

    @Override
    public class_4048 method_18377(class_4050 pose) {
        return method_55694(pose);
    }

    protected class_4048 method_55694(class_4050 pose) {
        return method_5864().method_18386().method_18383(method_55693());
    }

    public boolean method_6082(double x, double y, double z, boolean particleEffects) {
        class_2338 pos = class_2338.method_49638(new class_243(x, y, z));
        while (pos.method_10264() > -64 && !method_37908().method_8320(pos.method_10074()).method_51367()) {
            pos = pos.method_10074();
        }
        class_2680 state = method_37908().method_8320(pos);
        if (pos.method_10264() <= -64 || state.method_51367() || !state.method_26227().method_39360(class_3612.field_15906)) {
            return false;
        }
        method_5814(x, pos.method_10264(), z);
        return true;
    }

    public boolean method_6034() {
        return !method_37908().field_9236;
    }

    public boolean method_5787() {
        return method_6034();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        method_6007();
        // Effects only count down here; Minecraft also applies each effect's action as it ticks.
        Iterator<class_1293> effects = statusEffects.values().iterator();
        while (effects.hasNext()) {
            if (!effects.next().tick()) {
                effects.remove();
            }
        }
        if (method_29504() && ++deathTime >= 20) {
            method_31472();
        }
    }

    public void method_6007() {
        if (method_6034()) {
            method_6023();
        }
        method_6091(class_243.field_1353);
    }

    protected void method_6023() {
    }

    /**
     * Minecraft's gravity and block friction are absent; the velocity is only scaled by 0.8 after
     * the move.
     */
    public void method_6091(class_243 movementInput) {
        method_5724(0.02F, movementInput);
        method_5784(class_1313.field_6308, method_18798());
        method_18799(method_18798().method_1021(0.8));
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10548("Health", health);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_10545("Health")) {
            method_6033(nbt.method_10583("Health"));
        }
    }

    @Nullable
    protected class_3414 method_6011(class_1282 source) {
        return null;
    }

    @Nullable
    protected class_3414 method_6002() {
        return null;
    }

    protected float method_6107() {
        return 1.0F;
    }
}
