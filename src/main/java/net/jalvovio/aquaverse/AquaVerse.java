/*
 * Server-side startup for the mod. It registers items, creative tabs and the three creature types,
 * then gives each type its default attributes, a spawn predicate and biome spawn entries, and
 * finally hands off to ModEvents. The registration calls run first, so the lines below read
 * ModEntities fields that are already in the registries. ModStartTest checks each result of this
 * method.
 */
package net.jalvovio.aquaverse;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.jalvovio.aquaverse.entity.ModEntities;
import net.jalvovio.aquaverse.entity.custom.BoxerCrabEntity;
import net.jalvovio.aquaverse.entity.custom.GiantIsopodEntity;
import net.jalvovio.aquaverse.entity.custom.TorchFishEntity;
import net.jalvovio.aquaverse.event.ModEvents;
import net.jalvovio.aquaverse.item.ModItemGroups;
import net.jalvovio.aquaverse.item.ModItems;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_2902;
import net.minecraft.class_6908;
import net.minecraft.class_9169;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AquaVerse implements ModInitializer {
    /**
     * Ids elsewhere spell out "aqua-verse" as a literal, so that string and this constant must
     * stay equal.
     */
    public static final String MOD_ID = "aqua-verse";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModItems.registerModItems();
        ModItemGroups.registerItemGroups();
        ModEntities.registerModEntities();

        FabricDefaultAttributeRegistry.register(ModEntities.GIANT_ISOPOD, GiantIsopodEntity.createGiantIsopodAttributes());
        FabricDefaultAttributeRegistry.register(ModEntities.BOXER_CRAB, BoxerCrabEntity.createBoxerCrabAttributes());
        FabricDefaultAttributeRegistry.register(ModEntities.TORCH_FISH, TorchFishEntity.createTorchFishAttributes());

        // All three types get the same placement and heightmap arguments; only the predicate
        // differs. ModStartTest relies on these predicates to refuse a dry spot at y 70.
        class_1317.method_20637(ModEntities.GIANT_ISOPOD, class_9169.field_48743, class_2902.class_2903.field_13203, GiantIsopodEntity::canSpawn);
        class_1317.method_20637(ModEntities.BOXER_CRAB, class_9169.field_48743, class_2902.class_2903.field_13203, BoxerCrabEntity::canSpawn);
        class_1317.method_20637(ModEntities.TORCH_FISH, class_9169.field_48743, class_2902.class_2903.field_13203, TorchFishEntity::canSpawn);

        // Each spawn entry uses the biome tag that the type's canSpawn checks.
        BiomeModifications.addSpawn(BiomeSelectors.tag(class_6908.field_36508), class_1311.field_6300, ModEntities.GIANT_ISOPOD, 5, 1, 2);
        // The last three numbers are weight, minimum group size and maximum group size. Crabs
        // share the isopod's weight of 5 but come in groups of up to 3, while torch fish below are
        // twice as likely (10) and come 3 to 6 at a time.
        BiomeModifications.addSpawn(BiomeSelectors.tag(class_6908.field_36509), class_1311.field_6300, ModEntities.BOXER_CRAB, 5, 1, 3);
        BiomeModifications.addSpawn(BiomeSelectors.tag(class_6908.field_36509), class_1311.field_6300, ModEntities.TORCH_FISH, 10, 3, 6);

        ModEvents.register();
    }
}
