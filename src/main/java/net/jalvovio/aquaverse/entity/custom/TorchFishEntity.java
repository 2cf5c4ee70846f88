/*
 * Defines a water creature with three colour variants that can be sent homing toward a nearby
 * structure. On the server, the matching compass finds the nearest structure for the fish's
 * variant, stores it in targetStructurePos and starts a timed run. HomingDashGoal then holds the
 * movement flag while TorchFishMoveControl steers straight at the target, and the server tick ends
 * the run on arrival or timeout. The variant and homing flag are tracked data, so clients can
 * choose particles and animations. The target, timer and swarm anchor are plain fields that only
 * NBT keeps. Using the jar item on a fish that is not homing turns it into a jar stack.
 */
package net.jalvovio.aquaverse.entity.custom;

import java.util.EnumSet;

import net.jalvovio.aquaverse.item.ModItems;
import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1315;
import net.minecraft.class_1332;
import net.minecraft.class_1352;
import net.minecraft.class_1374;
import net.minecraft.class_1376;
import net.minecraft.class_1378;
import net.minecraft.class_1480;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5757;
import net.minecraft.class_5819;
import net.minecraft.class_6862;
import net.minecraft.class_6908;
import net.minecraft.class_7;
import net.minecraft.class_7045;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class TorchFishEntity extends class_1480 implements GeoEntity {

    /**
     * Per-instance animation cache; getAnimatableInstanceCache hands this same object back each
     * time it is called.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    // Variants: 0 = Yellow, 1 = White, 2 = Black
    private static final class_2940<Integer> VARIANT = class_2945.method_12791(TorchFishEntity.class,
            class_2943.field_13327);

    // Homing state
    private static final class_2940<Boolean> IS_HOMING = class_2945.method_12791(TorchFishEntity.class,
            class_2943.field_13323);

    /**
     * Set only on the server, by findNearestStructure or NBT loading; clients never receive it, so
     * client code relies on IS_HOMING instead.
     */
    private @Nullable class_2338 targetStructurePos = null;
    /**
     * Counts down once per server tick while homing; it is saved to NBT so a reloaded fish resumes
     * with the time it had left.
     */
    private int homingDuration = 0;
    private static final int HOMING_DURATION = 1200; // 60 seconds
    /**
     * Compared as a square in the tick: arrival means a squared distance below 25.0, so a fish 4
     * blocks away (16.0) stops and one 5 blocks away (25.0) keeps going.
     */
    private static final double ARRIVAL_DISTANCE = 5.0;

    // Particle effect timer
    private int particleTimer = 0;

    // Swarm follow anchor
    private @Nullable class_2338 swarmAnchor = null;

    public TorchFishEntity(class_1299<? extends class_1480> entityType, class_1937 world) {
        super(entityType, world);
        // Replaces the default move and look controls so the homing override in
        // TorchFishMoveControl is the one that runs.
        this.field_6207 = new TorchFishMoveControl(this);
        this.field_6206 = new class_1332(this, 10);
        // Pathfinding penalties for two node types; the navigator reads these when it plans paths
        // for SwarmGoal and the random swim goal.
        this.method_5941(class_7.field_18, 0.0F);
        this.method_5941(class_7.field_22, -1.0F);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Both tracked values need defaults registered here before anything reads them; a new fish
        // starts as variant 0 and not homing.
        builder.method_56912(VARIANT, 0);
        builder.method_56912(IS_HOMING, false);
    }

    public static class_5132.class_5133 createTorchFishAttributes() {
        // Starts from the parent water-creature attribute set and overrides two entries with 4.0
        // and 0.3.
        return class_1480.method_26828()
                .method_26868(class_5134.field_23716, 4.0)
                .method_26868(class_5134.field_23719, 0.3);
    }

    @Override
    public class_4048 method_55694(class_4050 pose) {
        // Same fixed hitbox of 0.5 by 0.3 for every pose.
        return class_4048.method_18385(0.5f, 0.3f);
    }

    @Override
    protected void method_5959() {
        // Priority 0: Homing dash (highest when active)
        this.field_6201.method_6277(0, new HomingDashGoal(this));
        // Priority 1: Escape danger
        this.field_6201.method_6277(1, new class_1374(this, 1.5));
        // Priority 2: Stay with swarm
        this.field_6201.method_6277(2, new SwarmGoal(this, 0.8));
        // Priority 3: Swim randomly
        this.field_6201.method_6277(3, new class_1378(this, 0.6, 40));
        // Priority 4: Look around
        this.field_6201.method_6277(4, new class_1376(this));
    }

    // ===== Variant =====
    public int getVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public void setVariant(int variant) {
        // Clamped so bad input still maps to a real variant: 5 becomes 2 and -1 becomes 0.
        this.field_6011.method_12778(VARIANT, class_3532.method_15340(variant, 0, 2));
    }

    public String getVariantName() {
        // The default branch only matters if tracked data is set without going through
        // setVariant's clamp.
        return switch (getVariant()) {
            case 0 -> "yellow";
            case 1 -> "white";
            case 2 -> "black";
            default -> "yellow";
        };
    }

    // ===== Homing State =====
    public boolean isHoming() {
        return this.field_6011.method_12789(IS_HOMING);
    }

    public void setHoming(boolean homing) {
        this.field_6011.method_12778(IS_HOMING, homing);
    }

    public @Nullable class_2338 getTargetStructurePos() {
        return targetStructurePos;
    }

    // ===== NBT =====
    @Override
    public void method_5652(class_2487 nbt) {
        // The two tracked values are written next to the plain fields, because tracked data alone
        // does not survive a save.
        super.method_5652(nbt);
        nbt.method_10569("Variant", getVariant());
        nbt.method_10556("IsHoming", isHoming());
        nbt.method_10569("HomingDuration", this.homingDuration);
        if (this.targetStructurePos != null) {
            nbt.method_10566("TargetStructurePos", class_2512.method_10692(this.targetStructurePos));
        }
        if (this.swarmAnchor != null) {
            nbt.method_10566("SwarmAnchor", class_2512.method_10692(this.swarmAnchor));
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        // Each key is read only if present, so missing keys leave the constructor defaults in
        // place, for example null positions and a zero timer.
        super.method_5749(nbt);
        if (nbt.method_10545("Variant")) {
            setVariant(nbt.method_10550("Variant"));
        }
        if (nbt.method_10545("IsHoming")) {
            setHoming(nbt.method_10577("IsHoming"));
        }
        if (nbt.method_10545("HomingDuration")) {
            this.homingDuration = nbt.method_10550("HomingDuration");
        }
        if (nbt.method_10545("TargetStructurePos")) {
            // method_10692 saves a position as an X/Y/Z int array.
            int[] posArray = nbt.method_10561("TargetStructurePos");
            // Needs all three array entries, matching the array that writeNbt produced.
            this.targetStructurePos = new class_2338(posArray[0], posArray[1], posArray[2]);
        }
        if (nbt.method_10545("SwarmAnchor")) {
            int[] posArray = nbt.method_10561("SwarmAnchor");
            this.swarmAnchor = new class_2338(posArray[0], posArray[1], posArray[2]);
        }
    }

    // ===== Spawning =====
    public static boolean canSpawn(class_1299<? extends class_1480> type, class_5425 world,
                                    class_3730 reason, class_2338 pos, class_5819 random) {
        // Spawning passes three checks in order: the biome has the tag, the block at pos is the
        // required block, and pos lies at least 5 blocks below sea level. With sea level 63, y =
        // 60 fails (63 - 60 = 3) and y = 58 passes (exactly 5).
        if (!world.method_23753(pos).method_40220(class_6908.field_36509))
            return false;
        if (!world.method_8320(pos).method_27852(class_2246.field_10382))
            return false;
        if (world.method_8615() - pos.method_10264() < 5)
            return false;
        return true;
    }

    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty,
                               class_3730 spawnReason, @Nullable class_1315 entityData) {
        entityData = super.method_5943(world, difficulty, spawnReason, entityData);
        // nextInt(3) gives 0, 1 or 2, so every variant is possible and the clamp in setVariant
        // never changes the value.
        setVariant(this.field_5974.method_43048(3)); // 0, 1, or 2
        // The spawn block becomes the fixed anchor that SwarmGoal keeps steering back to; nothing
        // else updates it later.
        this.swarmAnchor = method_24515();
        return entityData;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.method_37908().field_9236) {
            // Server-side: handle homing timeout
            if (isHoming()) {
                // Decremented before the checks, so a run started with 1200 ends on the 1200th
                // server tick unless the fish arrives first.
                homingDuration--;

                // Check if close enough to target
                if (targetStructurePos != null) {
                    double squaredDistance = method_19538().method_1025(class_243.method_24953(targetStructurePos));
                    // Reaching the target and running out of time both end homing, and only on the
                    // server.
                    if (squaredDistance < ARRIVAL_DISTANCE * ARRIVAL_DISTANCE || homingDuration <= 0) {
                        stopHoming();
                    }
                } else if (homingDuration <= 0) {
                    stopHoming();
                }
            }
        } else {
            // Client-side: spawn particles when homing
            if (isHoming()) {
                // Runs on the client from the synced IS_HOMING flag, because targetStructurePos is
                // not available on that side.
                spawnHomingParticles();
            }
        }
    }

    private void stopHoming() {
        setHoming(false);
        this.targetStructurePos = null;
        // Undoes each change startHoming made: the flag, the target, the method_5684 setting and
        // the status effect. It also resets velocity so the dash momentum does not carry on.
        this.method_5684(false);
        this.method_6016(class_1294.field_5912);
        this.method_18799(class_243.field_1353);
    }

    private void spawnHomingParticles() {
        // Counts client ticks while homing: one particle type appears on every 2nd tick and the
        // other on every 5th, so tick 10 shows both.
        particleTimer++;
        if (particleTimer % 2 == 0) {
            // The horizontal offsets fall in [-0.15, 0.15) around the fish's centre, and the
            // particle drifts upward at 0.02.
            this.method_37908().method_8406(class_2398.field_11247,
                    this.method_23317() + (this.field_5974.method_43058() - 0.5) * 0.3,
                    this.method_23318() + 0.3,
                    this.method_23321() + (this.field_5974.method_43058() - 0.5) * 0.3,
                    0.0, 0.02, 0.0);
        }
        if (particleTimer % 5 == 0) {
            this.method_37908().method_8406(class_2398.field_28479,
                    this.method_23317(), this.method_23318() + 0.3, this.method_23321(),
                    0.0, 0.0, 0.0);
        }
    }

    // ===== Interaction =====
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 itemStack = player.method_5998(hand);

        // Jar interaction - catch fish into jar (preserves homing target)
        if (itemStack.method_31574(class_1802.field_8574) && !isHoming()) {
            if (!this.method_37908().field_9236) {
                class_1799 jarStack = switch (getVariant()) {
                    case 0 -> new class_1799(ModItems.JAR_YELLOW_TORCH_FISH);
                    case 1 -> new class_1799(ModItems.JAR_WHITE_TORCH_FISH);
                    case 2 -> new class_1799(ModItems.JAR_BLACK_TORCH_FISH);
                    default -> new class_1799(ModItems.JAR_YELLOW_TORCH_FISH);
                };

                // Preserve homing target in the jar
                if (this.targetStructurePos != null) {
                    class_2487 data = new class_2487();
                    data.method_10566("TargetStructurePos",
                            class_2512.method_10692(this.targetStructurePos));
                    jarStack.method_57379(class_9334.field_49628, class_9279.method_57456(data));
                }

                // One item is used up unless the player's ability flag field_7477 is set. If the
                // hand's stack becomes empty, the jar takes its place. Otherwise it goes into the
                // inventory, and it is dropped when there is no room.
                if (!player.method_31549().field_7477) {
                    itemStack.method_7934(1);
                }
                if (itemStack.method_7960()) {
                    player.method_6122(hand, jarStack);
                } else if (!player.method_31548().method_7394(jarStack)) {
                    player.method_7328(jarStack, false);
                }

                // Removed only on the server, after the jar has been handed out, so exactly one
                // jar comes from each fish.
                this.method_31472();
            }
            // Returns on both sides for a jar click, so a click with the jar item on a fish that
            // is not homing never reaches the default interaction.
            return class_1269.method_29236(this.method_37908().field_9236);
        }

        // Compass attunement - start homing if fish matches compass
        if (!isHoming() && getTargetStructurePos() == null) {
            // The && only runs findNearestStructure when the held item matches this variant's
            // compass. The search writes targetStructurePos as a side effect, so a wrong compass
            // leaves the fish untouched.
            boolean attuned = switch (getVariant()) {
                case 0 -> itemStack.method_31574(class_1802.field_8251) &&
                        findNearestStructure(class_7045.field_37047);
                case 1 -> itemStack.method_31574(class_1802.field_8662) &&
                        findNearestStructure(class_7045.field_37049);
                case 2 -> itemStack.method_31574(class_1802.field_8606) &&
                        findNearestStructure(class_7045.field_37048);
                default -> false;
            };

            // findNearestStructure only succeeds on a server world, so on the client attuned stays
            // false and the click falls through to the parent's handling.
            if (attuned) {
                if (!this.method_37908().field_9236) {
                    if (!player.method_31549().field_7477) {
                        itemStack.method_7934(1);
                    }
                    startHoming();
                }
                return class_1269.method_29236(this.method_37908().field_9236);
            }
        }

        return super.method_5992(player, hand);
    }

    private boolean findNearestStructure(class_6862<class_3195> structureTag) {
        if (this.method_37908() instanceof class_3218 serverWorld) {
            // Searches from the fish's block position with a search range of 100 and the final
            // flag false. A null result means nothing was found, and the fish is left as it was.
            class_2338 result = serverWorld.method_8487(structureTag, this.method_24515(), 100, false);
            if (result != null) {
                this.targetStructurePos = result;
                return true;
            }
        }
        return false;
    }

    private void startHoming() {
        setHoming(true);
        // The timer and the status effect both last HOMING_DURATION ticks, so they expire together
        // unless the fish arrives early.
        this.homingDuration = HOMING_DURATION;
        this.method_5684(true);
        this.method_6092(new class_1293(class_1294.field_5912, HOMING_DURATION, 0, false, true));
        // Clears any active navigation path so the goal pathing cannot fight the direct steering
        // in TorchFishMoveControl.
        this.method_5942().method_6340();
    }

    // ===== Sounds =====
    @Override
    protected class_3414 method_5994() {
        return class_3417.field_15085;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_14985;
    }

    @Override
    protected class_3414 method_6002() {
        return class_3417.field_15201;
    }

    @Override
    protected float method_6107() {
        // Every sound from this entity plays at 0.2 volume.
        return 0.2F;
    }

    // ===== Animation =====
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One controller with a 2-tick transition. Its predicate runs every animation frame and
        // reads the synced homing flag.
        controllers.add(new AnimationController<>(this, "movement", 2, this::movementPredicate));
    }

    private PlayState movementPredicate(AnimationState<TorchFishEntity> state) {
        // Switches between the dash loop and the swim loop as soon as IS_HOMING changes, and
        // always keeps playing.
        state.setAnimation(
                RawAnimation.begin().thenLoop(
                        isHoming() ? "animation.torch_fish.homing_dash" : "animation.torch_fish.water_swim"));
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    // ===== Custom MoveControl =====
    static class TorchFishMoveControl extends class_5757 {
        public TorchFishMoveControl(TorchFishEntity fish) {
            super(fish, 85, 10, 0.02F, 0.1F, true);
        }

        @Override
        public void method_6240() {
            // While homing with a target, this replaces normal steering: it sets velocity directly
            // toward the target and then returns without calling super.
            if (this.field_6371 instanceof TorchFishEntity fish) {
                if (fish.isHoming() && fish.targetStructurePos != null) {
                    class_243 target = class_243.method_24953(fish.targetStructurePos);
                    class_243 current = fish.method_19538();
                    double dx = target.field_1352 - current.field_1352;
                    double dy = target.field_1351 - current.field_1351;
                    double dz = target.field_1350 - current.field_1350;

                    double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    // Within 0.5 blocks nothing is applied, but the method still returns early, so
                    // the parent logic stays off for the whole run.
                    if (dist > 0.5) {
                        double moveX = dx / dist;
                        double moveY = dy / dist;
                        double moveZ = dz / dist;

                        // Check for terrain collisions and adjust
                        class_243 nextPos = current.method_1031(moveX * 1.5, moveY * 1.5, moveZ * 1.5);
                        class_2338 nextBlock = class_2338.method_49638(nextPos);
                        if (fish.method_37908().method_8320(nextBlock).method_51367()) {
                            // Try to go up
                            moveY += 0.5;
                        }

                        double adjustedDist = Math.sqrt(moveX * moveX + moveY * moveY + moveZ * moveZ);
                        if (adjustedDist > 0) {
                            moveX /= adjustedDist;
                            moveY /= adjustedDist;
                            moveZ /= adjustedDist;
                        }

                        double speed = 0.3;
                        fish.method_18800(moveX * speed, moveY * speed, moveZ * speed);
                        // Points the look control at the target so the head faces the direction of
                        // the dash.
                        fish.method_5988().method_20248(target.field_1352, target.field_1351, target.field_1350);
                    }
                    return;
                }
            }
            super.method_6240();
        }
    }

    // ===== Homing Dash Goal =====
    static class HomingDashGoal extends class_1352 {
        private final TorchFishEntity fish;

        public HomingDashGoal(TorchFishEntity fish) {
            this.fish = fish;
            // Holding the movement control flag is the goal's only effect; it stops SwarmGoal and
            // the random swim goal from sending the fish elsewhere.
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        }

        @Override
        public boolean method_6264() {
            // Both checks use the same condition, so the goal stops as soon as stopHoming clears
            // the flag or the target.
            return fish.isHoming() && fish.targetStructurePos != null;
        }

        @Override
        public boolean method_6266() {
            return fish.isHoming() && fish.targetStructurePos != null;
        }

        @Override
        public void method_6268() {
            // Movement handled by MoveControl
        }
    }

    // ===== Swarm Goal =====
    static class SwarmGoal extends class_1352 {
        private final TorchFishEntity fish;
        private final double speed;

        public SwarmGoal(TorchFishEntity fish, double speed) {
            this.fish = fish;
            this.speed = speed;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        }

        @Override
        public boolean method_6264() {
            // Starts on about 1 in 50 checks while idle, so trips back to the anchor come now and
            // then rather than constantly.
            return !fish.isHoming() && fish.swarmAnchor != null
                    && fish.field_5974.method_43048(50) == 0;
        }

        @Override
        public boolean method_6266() {
            // Keeps running until the navigator goes idle, which means the path is done or
            // dropped, or until homing begins.
            return !fish.isHoming() && fish.swarmAnchor != null
                    && !fish.method_5942().method_6357();
        }

        @Override
        public void method_6269() {
            if (fish.swarmAnchor != null) {
                // Aims at a random block near the anchor, with offsets of -2..2, -1..1 and -2..2.
                // Anchor (10, 40, 10) with rolls 4, 0 and 1 gives (12, 39, 9).
                class_2338 target = fish.swarmAnchor.method_10069(
                        fish.field_5974.method_43048(5) - 2,
                        fish.field_5974.method_43048(3) - 1,
                        fish.field_5974.method_43048(5) - 2);
                fish.method_5942().method_6337(target.method_10263(), target.method_10264(),
                        target.method_10260(), this.speed);
            }
        }
    }
}
