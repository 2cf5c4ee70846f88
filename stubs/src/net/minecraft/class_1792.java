// Stand-in for Minecraft's Item.
package net.minecraft;

public class class_1792 {
    public class_1792(class_1793 settings) {
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return false;
    }

    /**
     * This samples points every 0.05 blocks along the look direction, up to 4.5 blocks from a
     * fixed eye height of 1.62. Minecraft traces the ray exactly, so a thin corner can be stepped
     * past here.
     */
    protected static class_3965 method_7872(class_1937 world, class_1657 player, class_3959.class_242 fluidHandling) {
        class_243 eyes = player.method_19538().method_1031(0.0, 1.62, 0.0);
        class_243 look = player.method_5720();
        for (double distance = 0.0; distance <= 4.5; distance += 0.05) {
            class_2338 pos = class_2338.method_49638(eyes.method_1031(look.field_1352 * distance, look.field_1351 * distance, look.field_1350 * distance));
            class_2680 state = world.method_8320(pos);
            boolean water = state.method_27852(class_2246.field_10382);
            if (!state.method_27852(class_2246.field_10124) && (!water || fluidHandling != class_3959.class_242.field_1348)) {
                return new class_3965(class_239.class_240.field_1332, pos);
            }
        }
        return new class_3965(class_239.class_240.field_1333, class_2338.method_49638(eyes));
    }

    public static class class_1793 {
        private int maxCount = 64;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }
}
