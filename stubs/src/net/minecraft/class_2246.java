// Stand-in for Minecraft's Blocks: the blocks the mod names, solid or not.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248(false);
    public static final class_2248 field_10382 = new class_2248(false);
    public static final class_2248 field_10102 = new class_2248(true);
    public static final class_2248 field_10534 = new class_2248(true);
    public static final class_2248 field_10223 = new class_2248(true);
    public static final class_2248 field_10476 = new class_2248(true);
}
