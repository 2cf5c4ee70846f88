// Stand-in for Minecraft's ItemGroup.
package net.minecraft;

import java.util.function.Supplier;

public class class_1761 {
    private final Supplier<class_1799> iconSupplier;
    private final class_2561 displayName;

    private class_1761(Supplier<class_1799> iconSupplier, class_2561 displayName) {
        this.iconSupplier = iconSupplier;
        this.displayName = displayName;
    }

    /**
     * The supplier is called on every call, whereas Minecraft builds the icon once and caches it.
     */
    public class_1799 method_7747() {
        return iconSupplier.get();
    }

    public class_2561 method_7737() {
        return displayName;
    }

    public static class class_7913 {
        private Supplier<class_1799> iconSupplier = () -> class_1799.field_8037;
        private class_2561 displayName;

        public class_7913 method_47320(Supplier<class_1799> iconSupplier) {
            this.iconSupplier = iconSupplier;
            return this;
        }

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(iconSupplier, displayName);
        }
    }
}
