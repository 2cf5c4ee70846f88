// Stand-in for Minecraft's Block.
package net.minecraft;

public class class_2248 {
    final boolean solid;
    private final class_2680 defaultState;

    public class_2248(boolean solid) {
        this.solid = solid;
        // The default state here has no properties.
        this.defaultState = new class_2680(this, java.util.Map.of());
    }

    public final class_2680 method_9564() {
        return defaultState;
    }
}
