// Stand-in for Minecraft's EntityAttributeInstance, without modifiers.
package net.minecraft;

public class class_1324 {
    private double baseValue;

    class_1324(double baseValue) {
        this.baseValue = baseValue;
    }

    public double method_6201() {
        return baseValue;
    }

    public void method_6192(double value) {
        baseValue = value;
    }

    /**
     * The value is not clamped to the attribute's range as in Minecraft.
     */
    public double method_6194() {
        return baseValue;
    }
}
