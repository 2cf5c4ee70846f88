package net.jalvovio.aquaverse.entity.ai;

import java.util.EnumSet;

import net.jalvovio.aquaverse.entity.custom.GiantIsopodEntity;
import net.minecraft.class_1352;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3481;

/**
 * Now and then an isopod that is not balled up and has no target walks to a food block within 8
 * blocks across and 4 up or down, eats from it (the block stays) and heals 2.0. It claims the
 * MOVE and LOOK controls, so only one eating goal runs at a time and a balled-up isopod, whose
 * disabled controls stop it, never eats.
 */
public class EatWoodGoal extends class_1352 {
    protected final GiantIsopodEntity isopod;
    private class_2338 targetPos;
    private boolean eaten;

    public EatWoodGoal(GiantIsopodEntity isopod) {
        this.isopod = isopod;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    /**
     * Wood from planks or logs is food only for an isopod that checkShipwreckNearby tagged.
     */
    protected boolean isFood(class_2680 state) {
        return this.isopod.method_5752().contains("wreck_scavenger")
                && (state.method_26164(class_3481.field_15471) || state.method_26164(class_3481.field_15475));
    }

    @Override
    public boolean method_6264() {
        if (this.isopod.isBalledUp() || this.isopod.method_5968() != null) return false;
        if (this.isopod.method_59922().method_43048(100) != 0) return false;

        // The nearest matching block wins.
        for (class_2338 pos : class_2338.method_25996(this.isopod.method_24515(), 8, 4, 8)) {
            if (isFood(this.isopod.method_37908().method_8320(pos))) {
                this.targetPos = pos.method_10062();
                return true;
            }
        }
        return false;
    }

    @Override
    public void method_6269() {
        this.eaten = false;
        this.isopod.method_5942().method_6337(this.targetPos.method_10263() + 0.5, this.targetPos.method_10264(),
                this.targetPos.method_10260() + 0.5, 1.0);
    }

    @Override
    public void method_6268() {
        class_243 center = class_243.method_24953(this.targetPos);
        this.isopod.method_5988().method_20248(center.field_1352, center.field_1351, center.field_1350);
        // Within 2 blocks of the block's centre (4 = 2 squared) it eats once.
        if (!this.eaten && this.isopod.method_19538().method_1025(center) <= 4.0) {
            this.eaten = true;
            this.isopod.method_6025(2.0F);
            this.isopod.method_5783(class_3417.field_20614, 1.0F, 1.0F);
        }
    }

    @Override
    public boolean method_6266() {
        return !this.eaten && !this.isopod.method_5942().method_6357()
                && !this.isopod.isBalledUp() && this.isopod.method_5968() == null;
    }

    @Override
    public void method_6270() {
        this.targetPos = null;
    }
}
