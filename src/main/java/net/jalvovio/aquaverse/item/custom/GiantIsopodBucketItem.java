/*
 * Bucket item for ModEntities.GIANT_ISOPOD, passing class_3612.field_15910, class_3417.field_14912
 * and method_7889(1) settings to class_1785.
 */
package net.jalvovio.aquaverse.item.custom;

import net.jalvovio.aquaverse.entity.ModEntities;
import net.minecraft.class_1785;
import net.minecraft.class_1792;
import net.minecraft.class_3417;
import net.minecraft.class_3612;

public class GiantIsopodBucketItem extends class_1785 {

    public GiantIsopodBucketItem() {
        super(ModEntities.GIANT_ISOPOD, class_3612.field_15910, class_3417.field_14912, new class_1792.class_1793().method_7889(1));
    }
}
