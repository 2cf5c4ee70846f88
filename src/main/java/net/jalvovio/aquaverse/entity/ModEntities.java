/*
 * Holds the three creature types and registers them in the entity-type registry with their hitbox
 * sizes. Each is built in the same spawn group that AquaVerse uses for its biome entries, and
 * keyed by its name under aqua-verse.
 */
package net.jalvovio.aquaverse.entity;

import net.jalvovio.aquaverse.AquaVerse;
import net.jalvovio.aquaverse.entity.custom.BoxerCrabEntity;
import net.jalvovio.aquaverse.entity.custom.GiantIsopodEntity;
import net.jalvovio.aquaverse.entity.custom.TorchFishEntity;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Like ModItems, the static fields register each type under the aqua-verse namespace the first
 * time this class is touched.
 */
public class ModEntities {

    /**
     * The two floats are hitbox width then height: the isopod is 1.0 wide and 0.6 tall, the crab a
     * 0.4 square, the fish 0.5 by 0.3.
     */
    public static final class_1299<GiantIsopodEntity> GIANT_ISOPOD = registerEntity("giant_isopod",
            class_1299.class_1300.method_5903(GiantIsopodEntity::new, class_1311.field_6300).method_17687(1.0F, 0.6F));
    public static final class_1299<BoxerCrabEntity> BOXER_CRAB = registerEntity("boxer_crab",
            class_1299.class_1300.method_5903(BoxerCrabEntity::new, class_1311.field_6300).method_17687(0.4F, 0.4F));
    public static final class_1299<TorchFishEntity> TORCH_FISH = registerEntity("torch_fish",
            class_1299.class_1300.method_5903(TorchFishEntity::new, class_1311.field_6300).method_17687(0.5F, 0.3F));

    /**
     * Builds the type with its name and registers it as aqua-verse:name. It returns the registered
     * type, so the field holds the same instance as the registry, which ModStartTest compares
     * directly.
     */
    private static <T extends class_1297> class_1299<T> registerEntity(String name, class_1299.class_1300<T> builder) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("aqua-verse", name), builder.method_5905(name));
    }

    /**
     * This only logs. Calling it forces the static initializers above to run.
     */
    public static void registerModEntities() {
        AquaVerse.LOGGER.info("Registering Mod Entities for aqua-verse");
    }
}
