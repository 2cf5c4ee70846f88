// Stand-in for Minecraft's DataTracker: keeps each registered value.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private static int nextId;
    private final Map<class_2940<?>, Object> values;

    private class_2945(Map<class_2940<?>, Object> values) {
        this.values = values;
    }

    /**
     * The entity class is ignored: ids come from one global counter, while Minecraft numbers them
     * per class hierarchy.
     */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
        return new class_2940<>(nextId++);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        if (!values.containsKey(data)) {
            throw new IllegalStateException("Tracked data " + data.id() + " was never given a default");
        }
        return (T) values.get(data);
    }

    public <T> void method_12778(class_2940<T> data, T value) {
        method_12789(data);
        values.put(data, value);
    }

    public static class class_9222 {
        private final Map<class_2940<?>, Object> values = new HashMap<>();

        public class_9222(class_1297 entity) {
        }

        public <T> class_9222 method_56912(class_2940<T> data, T value) {
            values.put(data, value);
            return this;
        }

        public class_2945 method_56913() {
            return new class_2945(values);
        }
    }
}
