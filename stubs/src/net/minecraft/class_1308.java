// Stand-in for Minecraft's MobEntity.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    protected class_1335 field_6207;
    protected class_1333 field_6206;
    protected class_1408 field_6189;
    private final Map<class_7, Float> pathfindingPenalties = new EnumMap<>(class_7.class);
    private class_1309 target;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.field_6207 = new class_1335(this);
        this.field_6206 = new class_1333(this);
        this.field_6189 = new class_1408(this);
        if (world != null && !world.field_9236) {
            method_5959();
        }
    }

    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23718, 0.0)
                .method_26868(class_5134.field_23719, 0.7)
                .method_26868(class_5134.field_23724, 0.0)
                .method_26868(class_5134.field_23717, 16.0)
                .method_26868(class_5134.field_23722, 0.0);
    }

    protected void method_5959() {
    }

    @Override
    protected void method_6023() {
        field_6185.method_6275();
        field_6201.method_6275();
        field_6189.method_6360();
        field_6207.method_6240();
    }

    public class_1408 method_5942() {
        return field_6189;
    }

    public class_1335 method_5962() {
        return field_6207;
    }

    public class_1333 method_5988() {
        return field_6206;
    }

    @Nullable
    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(@Nullable class_1309 target) {
        this.target = target;
    }

    /**
     * Only deals attack damage; Minecraft also applies knockback and enchantment effects.
     */
    public boolean method_6121(class_1297 target) {
        float damage = (float) method_26825(class_5134.field_23721);
        return target.method_5643(method_48923().method_48812(this), damage);
    }

    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    @Nullable
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData) {
        return entityData;
    }

    public void method_5941(class_7 nodeType, float penalty) {
        pathfindingPenalties.put(nodeType, penalty);
    }

    @Nullable
    protected class_3414 method_5994() {
        return null;
    }
}
