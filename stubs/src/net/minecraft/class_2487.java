// Stand-in for Minecraft's NbtCompound: a map from keys to values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new HashMap<>();

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    public void method_10566(String key, class_2520 element) {
        entries.put(key, element);
    }

    public void method_10569(String key, int value) {
        entries.put(key, value);
    }

    public void method_10548(String key, float value) {
        entries.put(key, value);
    }

    public void method_10549(String key, double value) {
        entries.put(key, value);
    }

    public void method_10556(String key, boolean value) {
        entries.put(key, value);
    }

    /**
     * Reads only a value stored as this exact type, else 0; Minecraft's getters convert any
     * numeric tag, so an int read as a float gives its value there.
     */
    public int method_10550(String key) {
        return entries.get(key) instanceof Integer value ? value : 0;
    }

    public float method_10583(String key) {
        return entries.get(key) instanceof Float value ? value : 0.0F;
    }

    public double method_10574(String key) {
        return entries.get(key) instanceof Double value ? value : 0.0;
    }

    public boolean method_10577(String key) {
        return entries.get(key) instanceof Boolean value && value;
    }

    public int[] method_10561(String key) {
        return entries.get(key) instanceof class_2495 array ? array.values().clone() : new int[0];
    }

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 value ? value : new class_2487();
    }

    class_2487 copy() {
        class_2487 copy = new class_2487();
        copy.entries.putAll(entries);
        return copy;
    }
}
