// Stand-in for Minecraft's PathNodeType.
package net.minecraft;

public enum class_7 {
    field_4,
    field_12,
    field_18,
    field_22
}
