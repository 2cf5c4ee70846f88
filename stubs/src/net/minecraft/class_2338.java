// Stand-in for Minecraft's BlockPos.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public record class_2338(int method_10263, int method_10264, int method_10260) {
    public static class_2338 method_49638(class_243 pos) {
        return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }

    /**
     * Each position is a new immutable record; Minecraft's version reuses one mutable position, so
     * its callers must call method_10062 to keep one.
     */
    public static Iterable<class_2338> method_25996(class_2338 center, int rangeX, int rangeY, int rangeZ) {
        List<class_2338> positions = new ArrayList<>();
        for (int dx = -rangeX; dx <= rangeX; dx++) {
            for (int dy = -rangeY; dy <= rangeY; dy++) {
                for (int dz = -rangeZ; dz <= rangeZ; dz++) {
                    positions.add(center.method_10069(dx, dy, dz));
                }
            }
        }
        positions.sort(Comparator.comparingInt(pos -> Math.abs(pos.method_10263 - center.method_10263)
                + Math.abs(pos.method_10264 - center.method_10264) + Math.abs(pos.method_10260 - center.method_10260)));
        return positions;
    }

    public class_2338 method_10069(int x, int y, int z) {
        return new class_2338(method_10263 + x, method_10264 + y, method_10260 + z);
    }

    public class_2338 method_10074() {
        return method_10069(0, -1, 0);
    }

    public class_2338 method_10084() {
        return method_10069(0, 1, 0);
    }

    public class_2338 method_10062() {
        return this;
    }
}
