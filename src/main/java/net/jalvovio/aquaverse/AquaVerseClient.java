/*
 * Client-side startup: binds each creature type to its renderer and gives the three torch-fish jar
 * items a "frame" model predicate driven by TorchFishJarItem.getFrameIndex.
 */
package net.jalvovio.aquaverse;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.jalvovio.aquaverse.entity.ModEntities;
import net.jalvovio.aquaverse.entity.client.BoxerCrabRenderer;
import net.jalvovio.aquaverse.entity.client.GiantIsopodRenderer;
import net.jalvovio.aquaverse.entity.client.TorchFishRenderer;
import net.jalvovio.aquaverse.item.ModItems;
import net.jalvovio.aquaverse.item.custom.TorchFishJarItem;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_5272;

public class AquaVerseClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Renderers are looked up by type, so a type without an entry here cannot be drawn;
        // TestHost.draw builds its renderers from these factories.
        EntityRendererRegistry.register(ModEntities.GIANT_ISOPOD, GiantIsopodRenderer::new);
        EntityRendererRegistry.register(ModEntities.BOXER_CRAB, BoxerCrabRenderer::new);
        EntityRendererRegistry.register(ModEntities.TORCH_FISH, TorchFishRenderer::new);

        // Item models clamp this value to 0..1, so it is the frame index over 2: the jar models pick frame 0, 1 or 2
        // at 0, 0.5 or 1. Without a holding player it is 0.5 (centre).
        for (class_1792 jar : new class_1792[] {ModItems.JAR_YELLOW_TORCH_FISH, ModItems.JAR_WHITE_TORCH_FISH, ModItems.JAR_BLACK_TORCH_FISH}) {
            // One lambda serves all three jars. Any holder that is not a player gets the centre
            // value. The float divisor keeps the division fractional even for an integer index.
            class_5272.method_27879(jar, class_2960.method_60655("aqua-verse", "frame"),
                    (stack, world, entity, seed) -> entity instanceof class_1657 player ? TorchFishJarItem.getFrameIndex(stack, player) / 2.0F : 0.5F);
        }
    }
}
