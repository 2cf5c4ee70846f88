// Stand-in for Minecraft's GlowSquidEntity.
package net.minecraft;

public class class_5776 extends class_1480 {
    public class_5776(class_1299<? extends class_5776> type, class_1937 world) {
        super(type, world);
    }
}
