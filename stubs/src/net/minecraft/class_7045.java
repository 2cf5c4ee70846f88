// Stand-in for Minecraft's StructureTags.
package net.minecraft;

/**
 * These keys carry no structure registry, unlike the game's.
 */
public final class class_7045 {
    public static final class_6862<class_3195> field_37047 = new class_6862<>("shipwreck");
    public static final class_6862<class_3195> field_37048 = new class_6862<>("ruined_portal");
    public static final class_6862<class_3195> field_37049 = new class_6862<>("ocean_ruin");
}
