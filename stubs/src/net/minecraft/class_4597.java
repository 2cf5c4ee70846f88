// Stand-in for Minecraft's VertexConsumerProvider: records each draw instead of drawing it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4597 {
    public final List<Draw> draws = new ArrayList<>();

    public void draw(class_2960 texture, int light, class_4587 matrices, float shadowRadius) {
        draws.add(new Draw(texture, light, matrices.scale(), shadowRadius));
    }

    public record Draw(class_2960 texture, int light, float[] scale, float shadowRadius) {
    }
}
