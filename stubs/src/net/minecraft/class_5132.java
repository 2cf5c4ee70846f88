// Stand-in for Minecraft's DefaultAttributeContainer: the base value of each attribute a type has.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5132 {
    final Map<class_1320, Double> baseValues;

    private class_5132(Map<class_1320, Double> baseValues) {
        this.baseValues = baseValues;
    }

    public static class class_5133 {
        private final Map<class_1320, Double> baseValues = new HashMap<>();

        public class_5133 method_26868(class_1320 attribute, double baseValue) {
            baseValues.put(attribute, baseValue);
            return this;
        }

        public class_5132 method_26866() {
            return new class_5132(new HashMap<>(baseValues));
        }
    }
}
