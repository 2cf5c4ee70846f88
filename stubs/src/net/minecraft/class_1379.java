// Stand-in for Minecraft's WanderAroundGoal.
package net.minecraft;

import java.util.EnumSet;

import org.jetbrains.annotations.Nullable;

public class class_1379 extends class_1352 {
    protected final class_1314 field_6566;
    private final double speed;
    private final int chance;
    private class_243 target;

    public class_1379(class_1314 mob, double speed) {
        this(mob, speed, 120);
    }

    public class_1379(class_1314 mob, double speed, int chance) {
        this.field_6566 = mob;
        this.speed = speed;
        this.chance = chance;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        if (field_6566.method_59922().method_43048(chance) != 0) {
            return false;
        }
        target = method_6302();
        return target != null;
    }

    /**
     * This picks an offset of -10..10 on each horizontal axis at the current height and never
     * returns null. Minecraft searches for a reachable spot and can return null.
     */
    @Nullable
    protected class_243 method_6302() {
        class_5819 random = field_6566.method_59922();
        return field_6566.method_19538().method_1031(random.method_43048(21) - 10, 0.0, random.method_43048(21) - 10);
    }

    @Override
    public boolean method_6266() {
        return !field_6566.method_5942().method_6357();
    }

    @Override
    public void method_6269() {
        field_6566.method_5942().method_6337(target.field_1352, target.field_1351, target.field_1350, speed);
    }

    @Override
    public void method_6270() {
        field_6566.method_5942().method_6340();
    }
}
