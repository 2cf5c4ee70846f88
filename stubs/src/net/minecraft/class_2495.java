// Stand-in for Minecraft's NbtIntArray.
package net.minecraft;

public record class_2495(int[] values) implements class_2520 {
}
