// Stand-in for Minecraft's BlockTags.
package net.minecraft;

public final class class_3481 {
    public static final class_6862<class_2248> field_15461 = new class_6862<>("coral_blocks");
    public static final class_6862<class_2248> field_15471 = new class_6862<>("planks");
    public static final class_6862<class_2248> field_15475 = new class_6862<>("logs");
}
