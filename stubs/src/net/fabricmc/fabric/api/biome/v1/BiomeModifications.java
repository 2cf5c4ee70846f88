// Stand-in for Fabric API's BiomeModifications: keeps the spawn entries it is given.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1299;
import net.minecraft.class_1311;

public final class BiomeModifications {
    public static final List<Spawn> SPAWNS = new ArrayList<>();

    /**
     * Only appends the entry to SPAWNS; Fabric API adds the spawn to matching biomes' spawn lists.
     */
    public static void addSpawn(Predicate<BiomeSelectionContext> selector, class_1311 spawnGroup, class_1299<?> entityType, int weight, int minGroupSize, int maxGroupSize) {
        SPAWNS.add(new Spawn(selector, spawnGroup, entityType, weight, minGroupSize, maxGroupSize));
    }

    public record Spawn(Predicate<BiomeSelectionContext> selector, class_1311 spawnGroup, class_1299<?> entityType, int weight, int minGroupSize, int maxGroupSize) {
    }
}
