// Stand-in for Minecraft's EntityBucketItem.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1785 extends class_1792 {
    private final class_1299<?> entityType;

    /**
     * fluid and emptyingSound are dropped, so neither fluid placement nor an emptying sound
     * happens here as it does in Minecraft.
     */
    public class_1785(class_1299<?> type, class_3611 fluid, class_3414 emptyingSound, class_1792.class_1793 settings) {
        super(settings);
        this.entityType = type;
    }

    public void method_7728(@Nullable class_1657 player, class_1937 world, class_1799 stack, class_2338 pos) {
        if (world instanceof class_3218 serverWorld && entityType.method_5883(world) instanceof class_1308 mob) {
            mob.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0.0F, 0.0F);
            mob.method_5943(serverWorld, new class_1266(), class_3730.field_16473, null);
            if (mob instanceof class_5761 bucketable) {
                class_9279 data = stack.method_57824(class_9334.field_49628);
                bucketable.method_35170(data != null ? data.method_57461() : new class_2487());
                bucketable.method_6454(true);
            }
            serverWorld.method_8649(mob);
        }
    }
}
