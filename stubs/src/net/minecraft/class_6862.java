// Stand-in for Minecraft's TagKey. In the game data packs fill a tag; here the caller binds its values.
package net.minecraft;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class class_6862<T> {
    private final class_2960 id;
    private final Set<Object> values = new HashSet<>();

    public class_6862(String path) {
        this.id = class_2960.method_60655("minecraft", path);
    }

    public class_6862<T> bind(Object... members) {
        Collections.addAll(values, members);
        return this;
    }

    public boolean contains(Object value) {
        return values.contains(value);
    }

    @Override
    public String toString() {
        return "#" + id;
    }
}
