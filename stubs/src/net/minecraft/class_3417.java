// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14568 = sound("field_14568");
    public static final class_3414 field_14826 = sound("field_14826");
    public static final class_3414 field_14912 = sound("field_14912");
    public static final class_3414 field_14985 = sound("field_14985");
    public static final class_3414 field_15085 = sound("field_15085");
    public static final class_3414 field_15201 = sound("field_15201");
    public static final class_3414 field_20614 = sound("field_20614");
    public static final class_3414 field_28394 = sound("field_28394");
    public static final class_3414 field_40059 = sound("field_40059");

    private static class_3414 sound(String name) {
        return new class_3414(class_2960.method_60655("minecraft", name));
    }
}
