// Stand-in for Minecraft's Text, here only translatable text. Without a loaded language, as on
// a server, its string is the key.
package net.minecraft;

public final class class_2561 {
    private final String key;

    private class_2561(String key) {
        this.key = key;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key);
    }

    public String getString() {
        return key;
    }
}
