// Stand-in for Minecraft's ServerWorld; the structures placed in it are handed in by the caller.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.jetbrains.annotations.Nullable;

public class class_3218 extends class_1937 implements class_5425 {
    private final List<class_3449> structures = new ArrayList<>();

    public class_3218(class_5321<class_1959> biome) {
        super(false, biome);
    }

    public void placeStructure(class_3449 structure) {
        structures.add(structure);
    }

    public void method_18765(BooleanSupplier shouldKeepTicking) {
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.method_31481()) {
                entity.method_5773();
            }
        }
        entities.removeIf(class_1297::method_31481);
    }

    /**
     * Returns count as given; Minecraft returns how many players were sent the particles.
     */
    public int method_14199(class_2400 particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        particles.add(particle);
        return count;
    }

    public void method_30771(class_1297 entity) {
        method_8649(entity);
    }

    public class_5138 method_27056() {
        return new class_5138(structures);
    }

    @Nullable
    public class_2338 method_8487(class_6862<class_3195> structureTag, class_2338 pos, int radius, boolean skipReferencedStructures) {
        class_2338 nearest = null;
        double nearestDistance = radius * 16.0;
        for (class_3449 structure : structures) {
            class_2338 center = structure.method_14968().method_22874();
            double distance = class_243.method_24953(center).method_1020(class_243.method_24953(pos)).method_37267();
            if (structure.tag() == structureTag && distance <= nearestDistance) {
                nearest = center;
                nearestDistance = distance;
            }
        }
        return nearest;
    }
}
