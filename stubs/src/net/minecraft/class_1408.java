// Stand-in for Minecraft's EntityNavigation: a straight line to the target, no path finding.
package net.minecraft;

public class class_1408 {
    protected final class_1308 field_6684;
    private class_243 target;
    private double speed;

    public class_1408(class_1308 mob) {
        this.field_6684 = mob;
    }

    /**
     * This always reports success, unlike Minecraft, which returns false when it finds no path.
     */
    public boolean method_6337(double x, double y, double z, double speed) {
        this.target = new class_243(x, y, z);
        this.speed = speed;
        return true;
    }

    public boolean method_6335(class_1297 entity, double speed) {
        return method_6337(entity.method_23317(), entity.method_23318(), entity.method_23321(), speed);
    }

    public void method_6340() {
        target = null;
    }

    public boolean method_6357() {
        return target == null;
    }

    public void method_6360() {
        if (target == null) {
            return;
        }
        if (field_6684.method_19538().method_1025(target) < 0.25) {
            target = null;
        } else {
            field_6684.method_5962().method_6239(target.field_1352, target.field_1351, target.field_1350, speed);
        }
    }
}
