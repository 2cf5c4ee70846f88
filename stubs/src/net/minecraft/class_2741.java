// Stand-in for Minecraft's Properties.
package net.minecraft;

public final class class_2741 {
    public static final class_2769<Boolean> field_12544 = new class_2769<>("has_record");
}
