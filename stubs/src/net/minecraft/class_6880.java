// Stand-in for Minecraft's RegistryEntry, here only for keyed entries such as biomes.
package net.minecraft;

public record class_6880<T>(class_5321<T> key) {
    public boolean method_40220(class_6862<T> tag) {
        return tag.contains(key);
    }

    public boolean method_40225(class_5321<T> otherKey) {
        return key.equals(otherKey);
    }
}
