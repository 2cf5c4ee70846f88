// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14568 = sound("item.bucket.fill_fish");
    public static final class_3414 field_14826 = sound("item.bottle.empty");
    public static final class_3414 field_14912 = sound("item.bucket.empty_fish");
    /**
     * These three ids reuse the field name, not a Minecraft sound id.
     */
    public static final class_3414 field_14985 = sound("field_14985");
    public static final class_3414 field_15085 = sound("field_15085");
    public static final class_3414 field_15201 = sound("field_15201");
    public static final class_3414 field_20614 = sound("entity.generic.eat");
    public static final class_3414 field_28394 = sound("entity.glow_squid.death");
    public static final class_3414 field_40059 = sound("block.bamboo_wood.hit");

    private static class_3414 sound(String name) {
        return new class_3414(class_2960.method_60655("minecraft", name));
    }
}
