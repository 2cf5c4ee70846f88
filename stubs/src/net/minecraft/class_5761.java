// Stand-in for Minecraft's Bucketable.
package net.minecraft;

import java.util.Optional;

public interface class_5761 {
    boolean method_6453();

    void method_6454(boolean fromBucket);

    void method_6455(class_1799 stack);

    void method_35170(class_2487 nbt);

    class_1799 method_6452();

    class_3414 method_35171();

    /**
     * Stores Health only; Minecraft also copies the name and entity flags.
     */
    static void method_35167(class_1308 entity, class_1799 stack) {
        class_2487 nbt = new class_2487();
        nbt.method_10548("Health", entity.method_6032());
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    static void method_35168(class_1308 entity, class_2487 nbt) {
        if (nbt.method_10545("Health")) {
            entity.method_6033(nbt.method_10583("Health"));
        }
    }

    static <T extends class_1309 & class_5761> Optional<class_1269> method_35169(class_1657 player, class_1268 hand, T entity) {
        class_1799 stack = player.method_5998(hand);
        if (!stack.method_31574(class_1802.field_8705) || !entity.method_5805()) {
            return Optional.empty();
        }
        entity.method_5783(entity.method_35171(), 1.0F, 1.0F);
        class_1799 bucket = entity.method_6452();
        entity.method_6455(bucket);
        // Replaces it even in creative, where Minecraft keeps the bucket.
        player.method_6122(hand, bucket);
        entity.method_31472();
        return Optional.of(class_1269.method_29236(entity.method_37908().field_9236));
    }
}
