// Stand-in for Minecraft's ServerWorldAccess.
package net.minecraft;

public interface class_5425 {
    class_6880<class_1959> method_23753(class_2338 pos);

    int method_8615();

    class_2680 method_8320(class_2338 pos);

    class_3610 method_8316(class_2338 pos);
}
