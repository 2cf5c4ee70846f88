// Stand-in for Minecraft's StructureStart: a placed structure of one tag, always with pieces.
package net.minecraft;

public record class_3449(class_6862<class_3195> tag, class_3341 method_14968) {
    public boolean method_16657() {
        return true;
    }
}
