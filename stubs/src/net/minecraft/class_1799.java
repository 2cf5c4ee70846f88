// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    /**
     * Unlike in Minecraft, a stack starts with none of its item's default components, so a lookup
     * gives null until a value is set.
     */
    private final Map<class_9331<?>, Object> components = new HashMap<>();
    private int count;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public boolean method_31574(class_1792 other) {
        return !method_7960() && item == other;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return !method_7960() && tag.contains(item);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, @Nullable T value) {
        return (T) components.put(type, value);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T method_57381(class_9331<? extends T> type) {
        return (T) components.remove(type);
    }
}
