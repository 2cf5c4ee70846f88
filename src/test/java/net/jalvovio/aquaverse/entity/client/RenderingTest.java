/*
 * Checks the client side of the mod's creatures: the texture, light, scale and shadow each
 * renderer reports, which movement animation each state selects, the isopod model's body wave, and
 * that every resource named by the mod's items, groups and textures exists on the classpath.
 * Drawing goes through TestHost.draw, which records what the renderer produced and runs the
 * animation controllers, so controller state is read only after a draw.
 */
package net.jalvovio.aquaverse.entity.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvovio.aquaverse.TestHost;
import net.jalvovio.aquaverse.entity.ModEntities;
import net.jalvovio.aquaverse.entity.custom.BoxerCrabEntity;
import net.jalvovio.aquaverse.entity.custom.GiantIsopodEntity;
import net.jalvovio.aquaverse.entity.custom.TorchFishEntity;
import net.minecraft.class_1297;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1972;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

import software.bernie.geckolib.cache.object.GeoBone;

class RenderingTest {
    private final class_3218 world = TestHost.waterWorld(TestHost.OCEAN);

    /** The animation the movement controller chose when the entity was last drawn. */
    private static String movement(class_1297 entity) {
        TestHost.draw(entity, 0);
        // Takes the name of the first stage of the movement controller's raw animation, the looped
        // animation that each state below is matched against.
        return TestHost.controller(entity, "movement").getCurrentRawAnimation().getAnimationStages().get(0).animationName();
    }

    @Test
    void drawsEachCreatureWithItsTextureScaleLightAndAnimation() {
        GiantIsopodEntity isopod = TestHost.spawn(ModEntities.GIANT_ISOPOD, world, 0.5, 50, 0.5);
        // The isopod passes the given packed light 0x00F000 through unchanged and draws at scale
        // 1.0 with shadow radius 0.5, while the deep cold variant draws at 1.15.
        class_4597.Draw draw = TestHost.draw(isopod, 0x00F000);
        assertEquals(class_2960.method_60655("aqua-verse", "textures/entity/giant_isopod.png"), draw.texture());
        assertEquals(0x00F000, draw.light());
        assertEquals(1.0F, draw.scale()[0]);
        assertEquals(0.5F, draw.shadowRadius());
        assertNull(TestHost.controller(isopod, "attack_controller").getCurrentRawAnimation());
        GiantIsopodEntity deepCold = TestHost.spawn(ModEntities.GIANT_ISOPOD, TestHost.waterWorld(class_1972.field_9470), 0.5, 50, 0.5);
        assertEquals(1.15F, TestHost.draw(deepCold, 0).scale()[1]);
        // At rest in the water the state gives ground_idle, and any velocity in the water gives
        // water_swim. The same velocity at height 80 gives ground_walk, and balling up overrides
        // all of these with ball_idle.
        assertEquals("animation.giant_isopod.ground_idle", movement(isopod));
        isopod.method_18800(0.1, 0.0, 0.0);
        assertEquals("animation.giant_isopod.water_swim", movement(isopod));
        isopod.method_5814(0.5, 80, 0.5);
        assertEquals("animation.giant_isopod.ground_walk", movement(isopod));
        isopod.setBalledUp(true);
        assertEquals("animation.giant_isopod.ball_idle", movement(isopod));
        isopod.triggerAnim("quirk_controller", "quirk");
        TestHost.draw(isopod, 0);
        assertTrue(TestHost.controller(isopod, "quirk_controller").isPlayingTriggeredAnimation());

        // The white variant picks torch_fish_white_tex.png, and the light passed in (0x000010) is
        // replaced by 0xF000F0, so the fish always draws at full brightness.
        TorchFishEntity fish = TestHost.spawn(ModEntities.TORCH_FISH, world, 0.5, 50, 0.5);
        fish.setVariant(1);
        draw = TestHost.draw(fish, 0x000010);
        assertEquals(class_2960.method_60655("aqua-verse", "textures/entity/torch_fish_white_tex.png"), draw.texture());
        assertEquals(0xF000F0, draw.light());
        assertEquals("animation.torch_fish.water_swim", movement(fish));
        // Homing swaps water_swim for homing_dash.
        fish.setHoming(true);
        assertEquals("animation.torch_fish.homing_dash", movement(fish));

        BoxerCrabEntity crab = TestHost.spawn(ModEntities.BOXER_CRAB, world, 0.5, 40, 0.5);
        // The crab at height 40 has shadow 0.2; walking beats idle, sitting (method_24346) gives
        // sit_idle, and dancing outranks sitting.
        assertEquals(0.2F, TestHost.draw(crab, 0).shadowRadius());
        assertEquals("animation.boxer_crab.ground_idle", movement(crab));
        crab.method_18800(0.1, 0.0, 0.0);
        assertEquals("animation.boxer_crab.ground_walk", movement(crab));
        crab.method_24346(true);
        assertEquals("animation.boxer_crab.sit_idle", movement(crab));
        crab.setDancing(true);
        assertEquals("animation.boxer_crab.dance_quirk", movement(crab));
    }

    @Test
    void theIsopodBodyWavesWhenSwimmingAndHoldsStillBalledUp() {
        GiantIsopodEntity isopod = TestHost.spawn(ModEntities.GIANT_ISOPOD, world, 0.5, 50, 0.5);
        // A renderer from an empty context draws the isopod at age 7 with velocity 0.2,0.05,0 and
        // partial tick 0.5; these values drive the bone rotations checked below.
        GiantIsopodRenderer renderer = new GiantIsopodRenderer(new class_5617.class_5618());
        isopod.field_6012 = 7;
        isopod.method_18800(0.2, 0.05, 0.0);
        renderer.method_3936(isopod, 0.0F, 0.5F, new class_4587(), new class_4597(), 0);
        GiantIsopodModel model = (GiantIsopodModel) renderer.getGeoModel();
        GeoBone bone3 = model.getAnimationProcessor().getBone("bone3");
        GeoBone bone5 = model.getAnimationProcessor().getBone("bone5");
        // bone5's yaw is bone3's yaw divided by 0.3 and multiplied by 1.2, so four times as large:
        // one wave with two amplitudes. bone5's pitch is the 0.05 vertical speed times 0.4 times
        // 0.6, which is 0.012.
        assertNotEquals(0.0F, bone3.getRotY());
        assertEquals(bone3.getRotY() / 0.3F * 1.2F, bone5.getRotY(), 1.0E-5);
        assertEquals(0.05F * 0.4F * 0.6F, bone5.getRotX(), 1.0E-6);
        // Balled up, the wave stops and bone5's yaw is back to 0.
        isopod.setBalledUp(true);
        renderer.method_3936(isopod, 0.0F, 0.5F, new class_4587(), new class_4597(), 0);
        assertEquals(0.0F, model.getAnimationProcessor().getBone("bone5").getRotY());
    }

    @Test
    void everyResourceTheModNamesExists() throws Exception {
        // The English lang file is read as raw text, and each key is matched with its quotes, so a
        // key that is only a prefix of another does not count.
        String lang = new String(getClass().getResourceAsStream("/assets/aqua-verse/lang/en_us.json").readAllBytes());
        // Every registered item group's display name must appear as a quoted string in the file.
        for (class_1761 group : class_7923.field_44687) {
            assertTrue(lang.contains("\"" + group.method_7737().getString() + "\""));
        }
        // Every registered item needs lang key item.aqua-verse.<path> and an item model at
        // models/item/<path>.json.
        for (class_1792 item : class_7923.field_41178) {
            String path = class_7923.field_41178.method_10221(item).method_12832();
            assertTrue(lang.contains("\"item.aqua-verse." + path + "\""));
            assertNotNull(getClass().getResource("/assets/aqua-verse/models/item/" + path + ".json"));
        }
        for (class_1297 entity : new class_1297[] {TestHost.spawn(ModEntities.GIANT_ISOPOD, world, 0, 50, 0),
                TestHost.spawn(ModEntities.BOXER_CRAB, world, 0, 50, 0), TestHost.spawn(ModEntities.TORCH_FISH, world, 0, 50, 0)}) {
            // Each creature is drawn three times, with torch fish variants 0 to 2; a texture path
            // such as textures/entity/giant_isopod.png is resolved under /assets/aqua-verse/.
            for (int variant = 0; variant < 3; variant++) {
                if (entity instanceof TorchFishEntity fish) {
                    fish.setVariant(variant);
                }
                assertNotNull(getClass().getResource("/assets/aqua-verse/" + TestHost.draw(entity, 0).texture().method_12832()));
            }
        }
    }
}
