// Stand-in for Minecraft's RevengeGoal.
package net.minecraft;

import java.util.EnumSet;

public class class_1399 extends class_1352 {
    private final class_1314 mob;

    public class_1399(class_1314 mob, Class<?>... noRevengeTypes) {
        this.mob = mob;
        method_6265(EnumSet.of(class_1352.class_4134.field_18408));
    }

    /**
     * The arguments are ignored and no nearby mobs are alerted, unlike Minecraft's RevengeGoal.
     */
    public class_1399 method_6318(Class<?>... noHelpTypes) {
        return this;
    }

    @Override
    public boolean method_6264() {
        class_1309 attacker = mob.method_6065();
        return attacker != null && attacker.method_5805() && attacker != mob.method_5968();
    }

    @Override
    public void method_6269() {
        mob.method_5980(mob.method_6065());
    }

    @Override
    public boolean method_6266() {
        return mob.method_5968() != null && mob.method_5968().method_5805();
    }

    @Override
    public void method_6270() {
        mob.method_5980(null);
    }
}
