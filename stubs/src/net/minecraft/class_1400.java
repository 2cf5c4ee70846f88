// Stand-in for Minecraft's ActiveTargetGoal.
package net.minecraft;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1308 mob;
    private final Class<T> targetClass;
    private final Predicate<class_1309> targetPredicate;
    private T targetEntity;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this(mob, targetClass, checkVisibility, null);
    }

    /**
     * checkVisibility is ignored, so there is no line-of-sight check. The search also runs on
     * every call, without Minecraft's random one-in-ten chance.
     */
    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility, @Nullable Predicate<class_1309> targetPredicate) {
        this.mob = mob;
        this.targetClass = targetClass;
        this.targetPredicate = targetPredicate != null ? targetPredicate : entity -> true;
        method_6265(EnumSet.of(class_1352.class_4134.field_18408));
    }

    @Override
    public boolean method_6264() {
        double range = mob.method_26825(class_5134.field_23717);
        targetEntity = mob.method_37908().method_8390(targetClass, mob.method_5829().method_1014(range),
                        entity -> entity != mob && entity.method_5805() && targetPredicate.test(entity))
                .stream().min(Comparator.comparingDouble(mob::method_5858)).orElse(null);
        return targetEntity != null;
    }

    @Override
    public void method_6269() {
        mob.method_5980(targetEntity);
    }

    @Override
    public boolean method_6266() {
        return mob.method_5968() != null && mob.method_5968().method_5805();
    }

    @Override
    public void method_6270() {
        mob.method_5980(null);
    }
}
