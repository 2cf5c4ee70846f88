// Stand-in for Minecraft's Items: the items the mod names.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8511 = item();
    public static final class_1792 field_8680 = item();
    public static final class_1792 field_8429 = item();
    public static final class_1792 field_8209 = item();
    public static final class_1792 field_8846 = item();
    public static final class_1792 field_8324 = item();
    public static final class_1792 field_17532 = item();
    public static final class_1792 field_8158 = item();
    public static final class_1792 field_8600 = item();
    public static final class_1792 field_8574 = item();
    public static final class_1792 field_8469 = item();
    public static final class_1792 field_8251 = item();
    public static final class_1792 field_8662 = item();
    public static final class_1792 field_8606 = item();
    public static final class_1792 field_8705 = item();

    /**
     * Each field gets a fresh, unregistered item with default settings, so none has Minecraft's
     * own stack size or behaviour.
     */
    private static class_1792 item() {
        return new class_1792(new class_1792.class_1793());
    }
}
