// Stand-in for Fabric Loader's client launcher: starts the mods, then shows their creatures once.
package net.fabricmc.loader.impl.launch.knot;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1266;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5321;
import net.minecraft.class_5617;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_897;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;

/**
 * Unlike Fabric Loader's KnotClient, which sets up the Knot class loader and launches the game,
 * this class runs mod entrypoints directly and then prints one line for each spawned mod creature.
 */
public final class KnotClient {
    private static List<String> modIds;

    public static synchronized List<String> startMods() throws Exception {
        if (modIds != null) {
            return modIds;
        }
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(KnotClient.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        List<String> ids = new ArrayList<>();
        for (JsonObject mod : mods) {
            ids.add(mod.get("id").getAsString());
        }
        // All main entrypoints run before any client ones, as in Fabric Loader. Here each
        // entrypoint string is loaded as a class name and built with its no-argument constructor,
        // without the loader's language adapters or dependency ordering.
        for (String kind : List.of("main", "client")) {
            for (JsonObject mod : mods) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(kind)) {
                    continue;
                }
                for (JsonElement entrypoint : entrypoints.getAsJsonArray(kind)) {
                    Object instance = Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
                    if (kind.equals("main")) {
                        ((ModInitializer) instance).onInitialize();
                    } else {
                        ((ClientModInitializer) instance).onInitializeClient();
                    }
                }
            }
        }
        modIds = ids;
        return ids;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void main(String[] args) throws Exception {
        List<String> ids = startMods();
        class_3218 world = new class_3218(class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("minecraft", "ocean")));
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                world.method_8501(new class_2338(x, 39, z), class_2246.field_10102.method_9564());
                for (int y = 40; y < 63; y++) {
                    world.method_8501(new class_2338(x, y, z), class_2246.field_10382.method_9564());
                }
            }
        }
        List<class_1297> creatures = new ArrayList<>();
        for (class_1299<?> type : class_7923.field_41177) {
            // Only types whose registry namespace equals an id read from fabric.mod.json are
            // spawned, each at (8.5, 45, 8.5) inside the column of blocks set from y 40 to 62.
            if (!ids.contains(class_7923.field_41177.method_10221(type).method_12836())) {
                continue;
            }
            class_1297 entity = type.method_5883(world);
            entity.method_5808(8.5, 45.0, 8.5, 0.0F, 0.0F);
            if (entity instanceof class_1308 mob) {
                mob.method_5943(world, new class_1266(), class_3730.field_16459, null);
            }
            world.method_8649(entity);
            creatures.add(entity);
        }
        for (int tick = 0; tick < 100; tick++) {
            world.method_18765(() -> true);
        }
        for (class_1297 entity : creatures) {
            class_897 renderer = EntityRendererRegistry.get(entity.method_5864()).create(new class_5617.class_5618());
            class_4597 buffers = new class_4597();
            renderer.method_3936(entity, entity.method_36454(), 1.0F, new class_4587(), buffers, 0xF00000);
            StringBuilder line = new StringBuilder(class_7923.field_41177.method_10221(entity.method_5864()).toString());
            if (entity instanceof class_1309 living) {
                line.append(String.format(" health %.1f/%.1f", living.method_6032(), living.method_6063()));
            }
            line.append(String.format(" at (%.1f, %.1f, %.1f)", entity.method_23317(), entity.method_23318(), entity.method_23321()));
            line.append(" texture ").append(buffers.draws.get(0).texture());
            if (entity instanceof GeoAnimatable animatable) {
                AnimationController<?> movement = animatable.getAnimatableInstanceCache().getManagerForId(entity.method_5628()).getAnimationControllers().get("movement");
                line.append(" animation ").append(movement.getCurrentRawAnimation().getAnimationStages().get(0).animationName());
            }
            System.out.println(line);
        }
    }
}
