// Stand-in for Minecraft's DefaultAttributeRegistry: the attributes of each living entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Only four types are listed here, against every living entity type in Minecraft.
 */
public final class class_5135 {
    private static final Map<class_1299<?>, class_5132> REGISTRY = new HashMap<>();

    static {
        register(class_1299.field_6097, new class_5132.class_5133().method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23721, 1.0).method_26868(class_5134.field_23719, 0.1).method_26866());
        register(class_1299.field_28315, class_1308.method_26828().method_26868(class_5134.field_23716, 10.0).method_26866());
        register(class_1299.field_6125, class_1308.method_26828().method_26868(class_5134.field_23716, 8.0).method_26866());
        register(class_1299.field_6069, class_1308.method_26828().method_26868(class_5134.field_23716, 1.0).method_26866());
    }

    public static void register(class_1299<?> type, class_5132 container) {
        REGISTRY.put(type, container);
    }

    public static class_5132 method_26873(class_1299<? extends class_1309> type) {
        class_5132 container = REGISTRY.get(type);
        if (container == null) {
            throw new IllegalStateException("Entity type " + type + " has no default attributes");
        }
        return container;
    }

    public static boolean method_26875(class_1299<?> type) {
        return REGISTRY.containsKey(type);
    }
}
