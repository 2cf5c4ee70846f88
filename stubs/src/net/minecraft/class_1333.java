// Stand-in for Minecraft's LookControl: remembers where the entity was last asked to look.
package net.minecraft;

public class class_1333 {
    private class_243 lookTarget;

    public class_1333(class_1308 entity) {
    }

    public void method_20248(double x, double y, double z) {
        lookTarget = new class_243(x, y, z);
    }

    public class_243 getLookTarget() {
        return lookTarget;
    }
}
