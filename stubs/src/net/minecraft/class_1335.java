// Stand-in for Minecraft's MoveControl.
package net.minecraft;

public class class_1335 {
    protected final class_1308 field_6371;
    private class_243 target;
    private double speed;

    public class_1335(class_1308 entity) {
        this.field_6371 = entity;
    }

    public void method_6239(double x, double y, double z, double speed) {
        this.target = new class_243(x, y, z);
        this.speed = speed;
    }

    /**
     * This sets velocity straight at the target and then forgets the target, whereas Minecraft
     * drives forward speed and turning.
     */
    public void method_6240() {
        if (target == null) {
            return;
        }
        class_243 offset = target.method_1020(field_6371.method_19538());
        double step = Math.min(offset.method_1033(), speed * field_6371.method_26825(class_5134.field_23719));
        field_6371.method_18799(offset.method_1029().method_1021(step));
        field_6371.method_36456((float) Math.toDegrees(Math.atan2(offset.field_1350, offset.field_1352)) - 90.0F);
        target = null;
    }
}
