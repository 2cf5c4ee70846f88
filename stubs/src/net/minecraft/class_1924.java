// Stand-in for Minecraft's EntityView.
package net.minecraft;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public interface class_1924 {
    @Nullable
    class_1657 method_18470(UUID uuid);
}
