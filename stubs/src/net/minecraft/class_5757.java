// Stand-in for Minecraft's AquaticMoveControl.
package net.minecraft;

public class class_5757 extends class_1335 {
    /**
     * All five settings are ignored here.
     */
    public class_5757(class_1308 entity, int pitchChange, int yawChange, float speedInWater, float speedInAir, boolean buoyant) {
        super(entity);
    }
}
