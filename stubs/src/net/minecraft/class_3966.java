// Stand-in for Minecraft's EntityHitResult.
package net.minecraft;

public class class_3966 extends class_239 {
    public class_3966() {
        super(class_239.class_240.field_1333);
    }
}
