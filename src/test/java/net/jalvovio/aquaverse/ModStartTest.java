/*
 * Checks the two startup entry points end to end. The main one must leave every item, tab, type
 * and spawn entry in the registries, and the client one must bind renderers and jar frames. Tabs
 * and spawn eggs must also be wired to the right items and types. Each test starts the mod through
 * TestHost before any lookup, either directly or by building a world, so registries and Fabric
 * event hooks are filled first.
 */
package net.jalvovio.aquaverse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.jalvovio.aquaverse.entity.ModEntities;
import net.jalvovio.aquaverse.entity.client.BoxerCrabRenderer;
import net.jalvovio.aquaverse.entity.client.GiantIsopodRenderer;
import net.jalvovio.aquaverse.entity.client.TorchFishRenderer;
import net.jalvovio.aquaverse.item.ModItemGroups;
import net.jalvovio.aquaverse.item.ModItems;
import net.minecraft.class_1299;
import net.minecraft.class_1317;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5135;
import net.minecraft.class_5272;
import net.minecraft.class_5321;
import net.minecraft.class_5617;
import net.minecraft.class_5819;
import net.minecraft.class_6395;
import net.minecraft.class_6908;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class ModStartTest {
    /**
     * Builds an aqua-verse id; the namespace must match the literal used by the registration code.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("aqua-verse", path);
    }

    @Test
    void mainEntrypointRegistersItemsTabsTypesAndSpawns() {
        // The world is built first because waterWorld starts the mod, which fills the registries
        // read below.
        class_3218 world = TestHost.waterWorld(TestHost.OCEAN);
        for (String item : List.of("giant_isopod_spawn_egg", "giant_isopod_bucket", "boxer_crab_spawn_egg", "torch_fish_spawn_egg",
                "jar_yellow_torch_fish", "jar_white_torch_fish", "jar_black_torch_fish", "sea_anemone")) {
            // The id doubles as the assertion message, so a failure names the missing item.
            assertNotNull(class_7923.field_41178.method_10223(id(item)), item);
        }
        for (String group : List.of("aqua_verse_creatures", "aqua_verse_items", "aqua_verse_blocks")) {
            assertNotNull(class_7923.field_44687.method_10223(id(group)), group);
        }
        List<class_1299<?>> types = List.of(ModEntities.GIANT_ISOPOD, ModEntities.BOXER_CRAB, ModEntities.TORCH_FISH);
        for (class_1299<?> type : types) {
            // Checks that the type has default attributes, which AquaVerse registers through
            // FabricDefaultAttributeRegistry.
            assertTrue(class_5135.method_26875(type));
            // Registered spawn rules refuse a spot out of water; with none, any spot would do.
            assertFalse(class_1317.canSpawn(type, world, class_3730.field_16459, new class_2338(0, 70, 0), class_5819.method_43047()));
        }
        // Comparing lists checks that each id resolves, in order, to the very instance held in the
        // matching ModEntities field.
        assertEquals(types, List.of(class_7923.field_41177.method_10223(id("giant_isopod")),
                class_7923.field_41177.method_10223(id("boxer_crab")), class_7923.field_41177.method_10223(id("torch_fish"))));
        // The selector is tested with a predicate that accepts only one tag, so this passes only
        // if the entry's biome selector was built from that tag. Isopods use field_36508, while
        // crabs and fish use field_36509.
        assertTrue(BiomeModifications.SPAWNS.stream().anyMatch(spawn -> spawn.entityType() == ModEntities.GIANT_ISOPOD
                && spawn.selector().test(tag -> tag == class_6908.field_36508)));
        for (class_1299<?> type : List.of(ModEntities.BOXER_CRAB, ModEntities.TORCH_FISH)) {
            assertTrue(BiomeModifications.SPAWNS.stream().anyMatch(spawn -> spawn.entityType() == type
                    && spawn.selector().test(tag -> tag == class_6908.field_36509)));
        }
    }

    @Test
    void clientEntrypointRegistersRenderersAndJarFrames() {
        // Only the mod start is needed here: each renderer factory runs with a bare context, and
        // only the class of the result is checked.
        TestHost.start();
        class_5617.class_5618 context = new class_5617.class_5618();
        assertInstanceOf(GiantIsopodRenderer.class, EntityRendererRegistry.get(ModEntities.GIANT_ISOPOD).create(context));
        assertInstanceOf(BoxerCrabRenderer.class, EntityRendererRegistry.get(ModEntities.BOXER_CRAB).create(context));
        assertInstanceOf(TorchFishRenderer.class, EntityRendererRegistry.get(ModEntities.TORCH_FISH).create(context));
        class_1657 player = TestHost.player(TestHost.waterWorld(TestHost.OCEAN), 0.5, 63, 0.5);
        for (class_1792 jar : List.of(ModItems.JAR_YELLOW_TORCH_FISH, ModItems.JAR_WHITE_TORCH_FISH, ModItems.JAR_BLACK_TORCH_FISH)) {
            class_1799 stack = new class_1799(jar);
            // The predicate is fetched by the same id AquaVerseClient registers; a null result
            // would fail on the call below.
            class_6395 frame = class_5272.method_27878(stack, id("frame"));
            // With a null entity the lambda takes its non-player branch and gives the centre
            // value.
            assertEquals(0.5F, frame.call(stack, null, null, 0));
            // No stored target: the frame flips between left and right.
            float frameHeld = frame.call(stack, null, player, 0);
            // Frame index 0 or 2 maps to 0.0 or 1.0, so the centre value must not come back for a
            // held jar here.
            assertTrue(frameHeld == 0.0F || frameHeld == 1.0F);
        }
    }

    @Test
    void creativeTabsHaveIconsNamesAndEntries() {
        // Per the test's name, the first three checks cover icons and the next three cover names,
        // which are the keys itemGroup.aqua-verse.<tab id>. The blocks tab borrows the isopod
        // spawn egg as its icon.
        TestHost.start();
        class_1761 creatures = class_7923.field_44687.method_10223(id("aqua_verse_creatures"));
        class_1761 items = class_7923.field_44687.method_10223(id("aqua_verse_items"));
        class_1761 blocks = class_7923.field_44687.method_10223(id("aqua_verse_blocks"));
        assertTrue(creatures.method_7747().method_31574(ModItems.GIANT_ISOPOD_SPAWN_EGG));
        assertTrue(items.method_7747().method_31574(ModItems.SEA_ANEMONE));
        assertTrue(blocks.method_7747().method_31574(ModItems.GIANT_ISOPOD_SPAWN_EGG));
        assertEquals("itemGroup.aqua-verse.aqua_verse_creatures", creatures.method_7737().getString());
        assertEquals("itemGroup.aqua-verse.aqua_verse_items", items.method_7737().getString());
        assertEquals("itemGroup.aqua-verse.aqua_verse_blocks", blocks.method_7737().getString());
        // Entries are compared in order, so changing the order of additions breaks this test. The
        // jars appear in both the creatures tab and the items tab, and the blocks tab gets no
        // entries.
        assertEquals(List.of(ModItems.GIANT_ISOPOD_SPAWN_EGG, ModItems.GIANT_ISOPOD_BUCKET, ModItems.BOXER_CRAB_SPAWN_EGG,
                ModItems.TORCH_FISH_SPAWN_EGG, ModItems.JAR_YELLOW_TORCH_FISH, ModItems.JAR_WHITE_TORCH_FISH, ModItems.JAR_BLACK_TORCH_FISH),
                entries(ModItemGroups.AQUA_VERSE_CREATURES));
        assertEquals(List.of(ModItems.SEA_ANEMONE, ModItems.JAR_YELLOW_TORCH_FISH, ModItems.JAR_WHITE_TORCH_FISH, ModItems.JAR_BLACK_TORCH_FISH),
                entries(ModItemGroups.AQUA_VERSE_ITEMS));
        assertEquals(List.of(), entries(ModItemGroups.AQUA_VERSE_BLOCKS));
    }

    /**
     * Fires the tab's entry-modification event into a fresh collector and returns the items of the
     * collected display stacks, in order.
     */
    private static List<class_1792> entries(class_5321<class_1761> group) {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(group).invoker().modifyEntries(entries);
        return entries.getDisplayStacks().stream().map(class_1799::method_7909).toList();
    }

    @Test
    void spawnEggsGiveTheirCreatures() {
        TestHost.start();
        // Each egg is cast to class_1826 and asked for its type using a fresh stack that carries
        // no extra data.
        assertEquals(ModEntities.GIANT_ISOPOD, ((class_1826) ModItems.GIANT_ISOPOD_SPAWN_EGG).method_8015(new class_1799(ModItems.GIANT_ISOPOD_SPAWN_EGG)));
        assertEquals(ModEntities.BOXER_CRAB, ((class_1826) ModItems.BOXER_CRAB_SPAWN_EGG).method_8015(new class_1799(ModItems.BOXER_CRAB_SPAWN_EGG)));
        assertEquals(ModEntities.TORCH_FISH, ((class_1826) ModItems.TORCH_FISH_SPAWN_EGG).method_8015(new class_1799(ModItems.TORCH_FISH_SPAWN_EGG)));
    }
}
