// Stand-in for Minecraft's SlimeEntity.
package net.minecraft;

public class class_1621 extends class_1308 {
    private int size = 1;

    public class_1621(class_1299<? extends class_1621> type, class_1937 world) {
        super(type, world);
    }

    public int method_7152() {
        return size;
    }

    /**
     * heal is ignored, and no size-based attributes change as they do in Minecraft.
     */
    public void method_7161(int size, boolean heal) {
        this.size = size;
    }
}
