// Stand-in for Minecraft's ParticleTypes.
package net.minecraft;

public final class class_2398 {
    public static final class_2400 field_11201 = new class_2400("heart");
    public static final class_2400 field_11205 = new class_2400("crit");
    public static final class_2400 field_11241 = new class_2400("bubble_pop");
    public static final class_2400 field_11247 = new class_2400("bubble");
    public static final class_2400 field_23956 = new class_2400("white_ash");
    public static final class_2400 field_28479 = new class_2400("glow");
}
