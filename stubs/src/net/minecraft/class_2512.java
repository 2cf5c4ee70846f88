// Stand-in for Minecraft's NbtHelper.
package net.minecraft;

public final class class_2512 {
    public static class_2520 method_10692(class_2338 pos) {
        return new class_2495(new int[] {pos.method_10263(), pos.method_10264(), pos.method_10260()});
    }
}
