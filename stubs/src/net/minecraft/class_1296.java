// Stand-in for Minecraft's PassiveEntity.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_1296 extends class_1314 {
    private boolean baby;

    protected class_1296(class_1299<? extends class_1296> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public boolean method_6109() {
        return baby;
    }

    /**
     * Stores only a flag; Minecraft sets a breeding age.
     */
    public void method_7217(boolean baby) {
        this.baby = baby;
        method_18382();
    }

    @Nullable
    public abstract class_1296 method_5613(class_3218 world, class_1296 entity);
}
