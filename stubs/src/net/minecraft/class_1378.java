// Stand-in for Minecraft's SwimAroundGoal.
package net.minecraft;

public class class_1378 extends class_1379 {
    public class_1378(class_1314 mob, double speed, int chance) {
        super(mob, speed, chance);
    }

    @Override
    protected class_243 method_6302() {
        return super.method_6302().method_1031(0.0, field_6566.method_59922().method_43048(15) - 7, 0.0);
    }
}
