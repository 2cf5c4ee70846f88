// Stand-in for Minecraft's World: blocks in a map, one biome, entities, and what it was given.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

public abstract class class_1937 implements class_1924 {
    public final boolean field_9236;
    public final List<class_2400> particles = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();
    public final List<Byte> entityStatuses = new ArrayList<>();
    protected final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_6880<class_1959> biome;

    protected class_1937(boolean isClient, class_5321<class_1959> biome) {
        this.field_9236 = isClient;
        this.biome = new class_6880<>(biome);
    }

    public boolean method_8608() {
        return field_9236;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /**
     * This always stores the state and returns true. Minecraft returns false for an unchanged or
     * out-of-range block.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        return true;
    }

    public class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).method_26227();
    }

    public class_6880<class_1959> method_23753(class_2338 pos) {
        return biome;
    }

    public int method_8615() {
        return 63;
    }

    /**
     * This adds any entity, even one already present, and always returns true. Minecraft refuses
     * an entity whose UUID is already loaded.
     */
    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entityClass.isInstance(entity) && !entity.method_31481() && entity.method_5829().method_994(box)
                    && predicate.test(entityClass.cast(entity))) {
                found.add(entityClass.cast(entity));
            }
        }
        return found;
    }

    @Override
    @Nullable
    public class_1657 method_18470(UUID uuid) {
        for (class_1297 entity : entities) {
            if (entity instanceof class_1657 player && player.method_5667().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    public void method_8421(class_1297 entity, byte status) {
        entityStatuses.add(status);
    }

    public void method_8406(class_2400 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        particles.add(particle);
    }

    public void method_43128(@Nullable class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public void method_33596(@Nullable class_1297 entity, class_5712 event, class_2338 pos) {
    }

    public boolean method_8505(class_1657 player, class_2338 pos) {
        return true;
    }

    public class_8109 method_48963() {
        return new class_8109();
    }
}
