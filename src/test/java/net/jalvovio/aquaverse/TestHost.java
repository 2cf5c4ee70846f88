/*
 * Shared fixture for the tests. It starts the mod, builds a small underwater area, places entities
 * and players, and exposes an entity's draw output and animation controllers. A typical test
 * builds a world first, then spawns creatures and players into it. spawn mirrors a natural spawn
 * by running a mob's initialization only on a server world. start is called by every world builder
 * and again by tests, so repeated calls occur.
 */
package net.jalvovio.aquaverse;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.class_1266;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5321;
import net.minecraft.class_5617;
import net.minecraft.class_638;
import net.minecraft.class_7924;
import net.minecraft.class_897;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;

/** Starts the mod once through the stand-in launcher and builds small worlds for the tests. */
public final class TestHost {
    /**
     * Key for the vanilla ocean biome; BoxerCrabTest binds it to a biome tag before checking spawn
     * rules.
     */
    public static final class_5321<class_1959> OCEAN = biome("ocean");

    /**
     * Builds a biome registry key in the minecraft namespace from the given path.
     */
    public static class_5321<class_1959> biome(String path) {
        return class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("minecraft", path));
    }

    public static void start() {
        try {
            // Any checked failure during startup is rethrown unchecked, so tests need not declare
            // it.
            KnotClient.startMods();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sand at y 39 and water from y 40 to 62 for 16 blocks around the origin. */
    public static class_3218 waterWorld(class_5321<class_1959> biome) {
        start();
        class_3218 world = new class_3218(biome);
        // x and z run from -16 to 16 inclusive, a 33 by 33 square. The 23 water layers end at y
        // 62, so y 63 and above is dry.
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                world.method_8501(new class_2338(x, 39, z), class_2246.field_10102.method_9564());
                for (int y = 40; y <= 62; y++) {
                    world.method_8501(new class_2338(x, y, z), class_2246.field_10382.method_9564());
                }
            }
        }
        return world;
    }

    /** Creates, places, initializes (on a server world) and adds an entity, as a spawn does. */
    public static <T extends class_1297> T spawn(class_1299<T> type, class_1937 world, double x, double y, double z) {
        T entity = type.method_5883(world);
        entity.method_5808(x, y, z, 0.0F, 0.0F);
        // Only mobs are initialized, and only in a server world; a client world from
        // tickedOnClient skips this step.
        if (entity instanceof class_1308 mob && world instanceof class_3218 serverWorld) {
            mob.method_5943(serverWorld, new class_1266(), class_3730.field_16459, null);
        }
        world.method_8649(entity);
        return entity;
    }

    /** Spawns the type into a client world, sets it up, ticks it ten times, and returns the world. */
    public static <T extends class_1297> class_638 tickedOnClient(class_1299<T> type, Consumer<T> setup) {
        class_638 client = new class_638(OCEAN);
        T entity = spawn(type, client, 0.5, 50, 0.5);
        setup.accept(entity);
        // Ticks the entity itself rather than the world, so only this entity's own update runs.
        for (int tick = 0; tick < 10; tick++) {
            entity.method_5773();
        }
        return client;
    }

    public static class_1657 player(class_1937 world, double x, double y, double z) {
        class_1657 player = new class_1657(world);
        player.method_5814(x, y, z);
        world.method_8649(player);
        return player;
    }

    /** Draws the entity once with its registered renderer at the given light. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static class_4597.Draw draw(class_1297 entity, int light) {
        class_4597 buffers = new class_4597();
        // A new renderer is built on each call from the registered factory. The raw types are
        // needed because the entity's type is only known at run time.
        class_897 renderer = EntityRendererRegistry.get(entity.method_5864()).create(new class_5617.class_5618());
        renderer.method_3936(entity, 0.0F, 0.5F, new class_4587(), buffers, light);
        // Only the first recorded draw is returned.
        return buffers.draws.get(0);
    }

    public static AnimationController<?> controller(class_1297 entity, String name) {
        // The controller is found through the entity's id in its GeckoLib animatable cache; an
        // unknown name gives null from the map lookup.
        return ((GeoAnimatable) entity).getAnimatableInstanceCache().getManagerForId(entity.method_5628()).getAnimationControllers().get(name);
    }

    public static void tick(class_3218 world, int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Each pass is one world tick, and the supplier always answers true.
            world.method_18765(() -> true);
        }
    }
}
