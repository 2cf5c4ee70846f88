/*
 * Creates and registers each aqua-verse item as a static constant, so registration runs when the
 * class is first initialised. Every constant goes through registerItem, which puts the item into
 * class_7923.field_41178 under aqua-verse:<name> and returns that same instance. registerModItems
 * only logs a message, but calling it forces the class to initialise and all constants to
 * register.
 */
package net.jalvovio.aquaverse.item;

import net.jalvovio.aquaverse.AquaVerse;
import net.jalvovio.aquaverse.entity.ModEntities;
import net.jalvovio.aquaverse.item.custom.GiantIsopodBucketItem;
import net.jalvovio.aquaverse.item.custom.SeaAnemoneItem;
import net.jalvovio.aquaverse.item.custom.TorchFishJarItem;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItems {

    /**
     * Spawn eggs take an entity type from ModEntities plus two RGB values. ModEntities must
     * already hold those types when this class initialises.
     */
    public static final class_1792 GIANT_ISOPOD_SPAWN_EGG = registerItem("giant_isopod_spawn_egg",
            new class_1826(ModEntities.GIANT_ISOPOD, 0xFFFFFF, 0xC0C0C0, new class_1792.class_1793()));
    public static final class_1792 GIANT_ISOPOD_BUCKET = registerItem("giant_isopod_bucket",
            new GiantIsopodBucketItem());
    public static final class_1792 BOXER_CRAB_SPAWN_EGG = registerItem("boxer_crab_spawn_egg",
            new class_1826(ModEntities.BOXER_CRAB, 0xFF69B4, 0xFFFFFF, new class_1792.class_1793()));
    public static final class_1792 TORCH_FISH_SPAWN_EGG = registerItem("torch_fish_spawn_egg",
            new class_1826(ModEntities.TORCH_FISH, 0xFFD700, 0xFFA500, new class_1792.class_1793()));
    /**
     * The three jars differ only in their variant string, which TorchFishJarItem maps to a fish
     * variant id. Each jar is built with method_7889(1).
     */
    public static final class_1792 JAR_YELLOW_TORCH_FISH = registerItem("jar_yellow_torch_fish",
            new TorchFishJarItem(new class_1792.class_1793().method_7889(1), "yellow"));
    public static final class_1792 JAR_WHITE_TORCH_FISH = registerItem("jar_white_torch_fish",
            new TorchFishJarItem(new class_1792.class_1793().method_7889(1), "white"));
    public static final class_1792 JAR_BLACK_TORCH_FISH = registerItem("jar_black_torch_fish",
            new TorchFishJarItem(new class_1792.class_1793().method_7889(1), "black"));
    public static final class_1792 SEA_ANEMONE = registerItem("sea_anemone",
            new SeaAnemoneItem(new class_1792.class_1793().method_7889(1)));

    /**
     * Returns the registered item, so each constant holds the exact instance that sits in the
     * registry.
     */
    private static class_1792 registerItem (String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("aqua-verse", name), item);
    }

    public static void registerModItems() {
        AquaVerse.LOGGER.info("Registering Mod Items for aqua-verse");
    }
}
