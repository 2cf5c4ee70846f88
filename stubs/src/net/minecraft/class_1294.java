// Stand-in for Minecraft's StatusEffects.
package net.minecraft;

public final class class_1294 {
    public static final class_1291 field_5899 = new class_1291("poison");
    public static final class_1291 field_5903 = new class_1291("hunger");
    public static final class_1291 field_5910 = new class_1291("strength");
    public static final class_1291 field_5912 = new class_1291("glowing");
}
