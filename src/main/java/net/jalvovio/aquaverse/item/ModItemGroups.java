/*
 * Declares three creative tab keys in the aqua-verse namespace, registers a group for each, then
 * fills them through Fabric's ItemGroupEvents. Each group gets an icon supplier and a translatable
 * title. Entry listeners, attached afterwards, add items from ModItems. The key constants connect
 * the two steps: the same key is used for registration and for looking up its modify-entries
 * event.
 */
package net.jalvovio.aquaverse.item;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModItemGroups {

    /**
     * Each key pairs the item-group registry key class_7924.field_44688 with an aqua-verse
     * identifier. A group registered under one key only receives entries from listeners attached
     * to that same key.
     */
    public static final class_5321<class_1761> AQUA_VERSE_CREATURES = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("aqua-verse", "aqua_verse_creatures"));
    public static final class_5321<class_1761> AQUA_VERSE_ITEMS = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("aqua-verse", "aqua_verse_items"));
    public static final class_5321<class_1761> AQUA_VERSE_BLOCKS = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("aqua-verse", "aqua_verse_blocks"));

    public static void registerItemGroups() {
        // The icon is a supplier that builds a fresh class_1799 when it is asked for. The title is
        // a translation key rather than literal text, so the shown name comes from whatever that
        // key resolves to.
        class_2378.method_39197(class_7923.field_44687, AQUA_VERSE_CREATURES, FabricItemGroup.builder().method_47320(() -> new class_1799(ModItems.GIANT_ISOPOD_SPAWN_EGG))
                .method_47321(class_2561.method_43471("itemGroup.aqua-verse.aqua_verse_creatures")).method_47324());
        class_2378.method_39197(class_7923.field_44687, AQUA_VERSE_ITEMS, FabricItemGroup.builder().method_47320(() -> new class_1799(ModItems.SEA_ANEMONE))
                .method_47321(class_2561.method_43471("itemGroup.aqua-verse.aqua_verse_items")).method_47324());
        // The blocks group reuses the isopod spawn egg as its icon, the same icon as the creatures
        // group.
        class_2378.method_39197(class_7923.field_44687, AQUA_VERSE_BLOCKS, FabricItemGroup.builder().method_47320(() -> new class_1799(ModItems.GIANT_ISOPOD_SPAWN_EGG))
                .method_47321(class_2561.method_43471("itemGroup.aqua-verse.aqua_verse_blocks")).method_47324());

        // Add items to creatures group
        ItemGroupEvents.modifyEntriesEvent(AQUA_VERSE_CREATURES).register(entries -> {
            // Entries appear in the order they are added. The three torch fish jars are listed
            // here and again in the items group, so each jar shows up in both tabs.
            entries.method_45421(ModItems.GIANT_ISOPOD_SPAWN_EGG);
            entries.method_45421(ModItems.GIANT_ISOPOD_BUCKET);
            entries.method_45421(ModItems.BOXER_CRAB_SPAWN_EGG);
            entries.method_45421(ModItems.TORCH_FISH_SPAWN_EGG);
            entries.method_45421(ModItems.JAR_YELLOW_TORCH_FISH);
            entries.method_45421(ModItems.JAR_WHITE_TORCH_FISH);
            entries.method_45421(ModItems.JAR_BLACK_TORCH_FISH);
        });

        // Add items to items group
        ItemGroupEvents.modifyEntriesEvent(AQUA_VERSE_ITEMS).register(entries -> {
            entries.method_45421(ModItems.SEA_ANEMONE);
            entries.method_45421(ModItems.JAR_YELLOW_TORCH_FISH);
            entries.method_45421(ModItems.JAR_WHITE_TORCH_FISH);
            entries.method_45421(ModItems.JAR_BLACK_TORCH_FISH);
        });

        // Blocks group has no entries yet
        ItemGroupEvents.modifyEntriesEvent(AQUA_VERSE_BLOCKS).register(entries -> {
        });
    }
}
