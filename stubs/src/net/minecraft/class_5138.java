// Stand-in for Minecraft's StructureAccessor.
package net.minecraft;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class class_5138 {
    private final List<class_3449> structures;

    class_5138(List<class_3449> structures) {
        this.structures = structures;
    }

    @Nullable
    public class_3449 method_57560(class_2338 pos, class_6862<class_3195> tag) {
        for (class_3449 structure : structures) {
            if (structure.tag() == tag && structure.method_14968().method_14662(pos)) {
                return structure;
            }
        }
        // This stub gives null when nothing matches, while Minecraft returns an empty
        // StructureStart instead.
        return null;
    }
}
