// Stand-in for Minecraft's SpawnLocationTypes.
package net.minecraft;

/**
 * No world-border or null-position check here, unlike the game.
 */
public interface class_9169 {
    class_9168 field_48743 = (world, pos, entityType) -> world.method_8316(pos).method_39360(class_3612.field_15910)
            && !world.method_8320(pos.method_10084()).method_51367();
}
