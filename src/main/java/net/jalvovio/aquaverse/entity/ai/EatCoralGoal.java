package net.jalvovio.aquaverse.entity.ai;

import net.jalvovio.aquaverse.entity.custom.GiantIsopodEntity;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

/**
 * Eats from coral blocks, in the same way and on the same terms as EatWoodGoal.
 */
public class EatCoralGoal extends EatWoodGoal {

    public EatCoralGoal(GiantIsopodEntity isopod) {
        super(isopod);
    }

    @Override
    protected boolean isFood(class_2680 state) {
        return state.method_26164(class_3481.field_15461);
    }
}
