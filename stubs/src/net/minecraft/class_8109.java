// Stand-in for Minecraft's DamageSources.
package net.minecraft;

/**
 * Each call builds a new source, where the game hands back one cached source for drying out.
 */
public class class_8109 {
    public class_1282 method_48834() {
        return new class_1282(class_8111.field_42352, null, null);
    }

    public class_1282 method_48812(class_1309 attacker) {
        return new class_1282(class_8111.field_42360, attacker, attacker);
    }

    public class_1282 method_48802(class_1657 attacker) {
        return new class_1282(class_8111.field_42320, attacker, attacker);
    }
}
