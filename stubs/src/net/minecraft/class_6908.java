// Stand-in for Minecraft's BiomeTags.
package net.minecraft;

/**
 * These tag keys name no registry, unlike the game's biome tag keys, and hold only a path.
 */
public final class class_6908 {
    public static final class_6862<class_1959> field_36508 = new class_6862<>("is_deep_ocean");
    public static final class_6862<class_1959> field_36509 = new class_6862<>("is_ocean");
    public static final class_6862<class_1959> field_36513 = new class_6862<>("is_badlands");
    public static final class_6862<class_1959> field_36516 = new class_6862<>("is_jungle");
    public static final class_6862<class_1959> field_37392 = new class_6862<>("is_savanna");
}
