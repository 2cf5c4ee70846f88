// Stand-in for Minecraft's TameableEntity.
package net.minecraft;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public abstract class class_1321 extends class_1429 {
    private boolean tamed;
    private boolean sitting;
    private UUID ownerUuid;

    protected class_1321(class_1299<? extends class_1321> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_6181() {
        return tamed;
    }

    /**
     * updateAttributes is ignored, unlike Minecraft's TameableEntity, where it decides whether
     * tame-dependent attributes are refreshed.
     */
    public void method_6173(boolean tamed, boolean updateAttributes) {
        this.tamed = tamed;
    }

    public void method_6170(class_1657 player) {
        method_6173(true, true);
        ownerUuid = player.method_5667();
    }

    @Nullable
    public class_1309 method_35057() {
        return ownerUuid == null ? null : method_48926().method_18470(ownerUuid);
    }

    public boolean method_6171(class_1309 entity) {
        return entity == method_35057();
    }

    public boolean method_24345() {
        return sitting;
    }

    public void method_24346(boolean sitting) {
        this.sitting = sitting;
    }

    public class_1924 method_48926() {
        return method_37908();
    }
}
