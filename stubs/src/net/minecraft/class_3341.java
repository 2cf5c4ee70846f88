// Stand-in for Minecraft's BlockBox.
package net.minecraft;

public record class_3341(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
    public boolean method_14662(class_2338 pos) {
        return pos.method_10263() >= minX && pos.method_10263() <= maxX && pos.method_10264() >= minY
                && pos.method_10264() <= maxY && pos.method_10260() >= minZ && pos.method_10260() <= maxZ;
    }

    /**
     * Halves min + max here, while Minecraft uses min + (max - min + 1) / 2, so a box from 0 to 1
     * centres on 1 there and on 0 in this stub.
     */
    public class_2338 method_22874() {
        return new class_2338((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2);
    }
}
