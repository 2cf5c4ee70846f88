// Stand-in for Minecraft's YawAdjustingLookControl.
package net.minecraft;

public class class_1332 extends class_1333 {
    public class_1332(class_1308 entity, int yawAdjustThreshold) {
        super(entity);
    }
}
