// Stand-in for Minecraft's AnimalEntity.
package net.minecraft;

public abstract class class_1429 extends class_1296 {
    private int loveTicks;

    protected class_1429(class_1299<? extends class_1429> type, class_1937 world) {
        super(type, world);
    }

    public abstract boolean method_6481(class_1799 stack);

    /**
     * loveTicks never counts down here, unlike Minecraft.
     */
    public void method_6480(class_1657 player) {
        loveTicks = 600;
    }

    public boolean method_6479() {
        return loveTicks > 0;
    }
}
