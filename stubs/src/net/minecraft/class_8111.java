// Stand-in for Minecraft's DamageTypes: the keys the mod and the stand-in name.
package net.minecraft;

public final class class_8111 {
    public static final class_5321<class_8110> field_42320 = key("player_attack");
    public static final class_5321<class_8110> field_42360 = key("mob_attack");
    public static final class_5321<class_8110> field_42321 = key("arrow");
    public static final class_5321<class_8110> field_42322 = key("trident");
    public static final class_5321<class_8110> field_42323 = key("mob_projectile");
    public static final class_5321<class_8110> field_42324 = key("fireworks");
    public static final class_5321<class_8110> field_42327 = key("wither_skull");
    public static final class_5321<class_8110> field_42328 = key("thrown");
    public static final class_5321<class_8110> field_42331 = key("explosion");
    public static final class_5321<class_8110> field_42332 = key("player_explosion");
    public static final class_5321<class_8110> field_42335 = key("in_fire");
    public static final class_5321<class_8110> field_42336 = key("lightning_bolt");
    public static final class_5321<class_8110> field_42337 = key("on_fire");
    public static final class_5321<class_8110> field_42338 = key("lava");
    public static final class_5321<class_8110> field_42342 = key("drown");
    public static final class_5321<class_8110> field_42343 = key("starve");
    public static final class_5321<class_8110> field_42344 = key("cactus");
    public static final class_5321<class_8110> field_42345 = key("fall");
    public static final class_5321<class_8110> field_42347 = key("out_of_world");
    public static final class_5321<class_8110> field_42349 = key("magic");
    public static final class_5321<class_8110> field_42350 = key("wither");
    public static final class_5321<class_8110> field_42352 = key("dry_out");
    public static final class_5321<class_8110> field_42353 = key("sweet_berry_bush");
    public static final class_5321<class_8110> field_42354 = key("freeze");
    public static final class_5321<class_8110> field_42356 = key("falling_block");
    public static final class_5321<class_8110> field_42357 = key("falling_anvil");
    public static final class_5321<class_8110> field_42358 = key("falling_stalactite");
    public static final class_5321<class_8110> field_42359 = key("sting");
    public static final class_5321<class_8110> field_44869 = key("generic_kill");

    private static class_5321<class_8110> key(String path) {
        return new class_5321<>(class_2960.method_60655("minecraft", "damage_type"), class_2960.method_60655("minecraft", path));
    }
}
