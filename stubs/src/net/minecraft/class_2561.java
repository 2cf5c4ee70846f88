// Stand-in for Minecraft's Text: translatable text, whose string is its key, as on a server.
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
