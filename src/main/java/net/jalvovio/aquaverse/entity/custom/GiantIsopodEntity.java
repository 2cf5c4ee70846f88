/*
 * Models a GeckoLib-animated creature whose behaviour turns on a balled-up flag. That flag is
 * stored in field_6011 beside scale, moisture, variant and bucket values, which method_5652 and
 * method_5749 persist under string keys. On the server each tick strips one effect, runs the
 * out-of-water moisture countdown, fires a random quirk animation and watches for dead class_5776
 * entities nearby, while tail sway is computed on both sides. A hit that leaves it below half of
 * method_6063 may ball it up, which reroutes damage, movement, targeting and goals until a healing
 * item is fed.
 */
package net.jalvovio.aquaverse.entity.custom;

import java.util.List;

import net.jalvovio.aquaverse.entity.ai.EatCoralGoal;
import net.jalvovio.aquaverse.entity.ai.EatWoodGoal;
import net.jalvovio.aquaverse.item.ModItems;
import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1315;
import net.minecraft.class_1332;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1374;
import net.minecraft.class_1376;
import net.minecraft.class_1378;
import net.minecraft.class_1399;
import net.minecraft.class_1480;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3449;
import net.minecraft.class_3489;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5757;
import net.minecraft.class_5761;
import net.minecraft.class_5776;
import net.minecraft.class_5819;
import net.minecraft.class_6908;
import net.minecraft.class_7;
import net.minecraft.class_7045;
import net.minecraft.class_8111;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Implements GeoEntity for the animation controllers registered below and class_5761, whose
 * methods further down store FROM_BUCKET and supply ModItems.GIANT_ISOPOD_BUCKET as the bucket
 * stack.
 */
public class GiantIsopodEntity extends class_1480 implements GeoEntity, class_5761 {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Keys into field_6011; each one needs the starting value it gets in method_5693 before the
     * getters below can read it. SCALE is 1.0 by default and 1.15 for the deep cold variant.
     */
    private static final class_2940<Float> SCALE = class_2945.method_12791(GiantIsopodEntity.class, class_2943.field_13320);
    /**
     * Mirrors moistureTimer; handleMoistureLogic writes it at the end of every server tick,
     * including values below zero.
     */
    private static final class_2940<Integer> MOISTURE_TICKS = class_2945.method_12791(GiantIsopodEntity.class, class_2943.field_13327);
    private static final class_2940<Boolean> IS_DEEP_COLD_VARIANT = class_2945.method_12791(GiantIsopodEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> FROM_BUCKET = class_2945.method_12791(GiantIsopodEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> IS_BALLED_UP = class_2945.method_12791(GiantIsopodEntity.class, class_2943.field_13323);

    /**
     * Ticks left out of water before moisture damage starts; at zero or below, each server tick
     * deals 1.0 damage. moistureInitialized is false while wet, so the first dry tick draws a
     * fresh limit from getMaxMoistureTicks.
     */
    private int moistureTimer = 1200;
    private boolean moistureInitialized = false;

    /**
     * Tail state: each current value eases toward its target with SMOOTHING_FACTOR every tick, and
     * previousYaw lets the next tick measure how far the body turned.
     */
    private float currentTailYaw = 0.0F;
    private float targetTailYaw = 0.0F;
    private float currentTailPitch = 0.0F;
    private float targetTailPitch = 0.0F;
    private float tailAnimationTime = 0.0F;
    private float currentSpeed = 0.0F;
    private float previousYaw = 0.0F;
    private float turnRate = 0.0F;

    /**
     * MAX_TURN_SWAY clamps both the turn term and the final tail yaw, so the tail yaw stays within
     * plus or minus 30.
     */
    private static final float BASE_SWAY_INTENSITY = 8.0F;
    private static final float MAX_TURN_SWAY = 30.0F;
    private static final float SWIM_SWAY_SPEED = 2.5F;
    private static final float SMOOTHING_FACTOR = 0.12F;
    private static final float SPEED_SWAY_MULTIPLIER = 2.0F;
    private static final float TURN_SWAY_MULTIPLIER = 0.6F;

    /**
     * Ticks until the next quirk animation. The constructor seeds 50 plus a random draw below 200;
     * later resets use QUIRK_COOLDOWN_MIN plus a draw below the 200-tick gap to
     * QUIRK_COOLDOWN_MAX.
     */
    private int quirkTimer = 0;
    private static final int QUIRK_COOLDOWN_MIN = 100;
    private static final int QUIRK_COOLDOWN_MAX = 300;

    /**
     * While above zero, detectGlowSquidDeaths does nothing. It is set to 1200 after a buff, drops
     * by one each server tick and is saved in NBT.
     */
    private int glowSquidBuffCooldown = 0;

    /**
     * Items that isHealingItem accepts for feeding in method_5992; a stack matches if its item is
     * any entry here.
     */
    private static final class_1792[] HEALING_ITEMS = {
            class_1802.field_8511,
            class_1802.field_8680,
            class_1802.field_8429,
            class_1802.field_8209,
            class_1802.field_8846,
            class_1802.field_8324,
            class_1802.field_17532,
            class_1802.field_8158,
            class_1802.field_8600
    };

    /**
     * Installs custom controllers in field_6207 and field_6206 and sets method_5941 to 0.0 for two
     * class_7 values. The random quirk seed makes the first quirk time differ per instance.
     */
    public GiantIsopodEntity(class_1299<? extends class_1480> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6207 = new class_5757(this, 85, 10, 0.02F, 0.1F, true);
        this.field_6206 = new class_1332(this, 10);
        this.method_5941(class_7.field_18, 0.0F);
        this.method_5941(class_7.field_12, 0.0F);
        this.quirkTimer = 50 + this.field_5974.method_43048(200);
    }

    /**
     * Gives each key declared above its starting value. A newly added key must be registered here
     * too, or reading it through field_6011 fails.
     */
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(SCALE, 1.0F);
        builder.method_56912(MOISTURE_TICKS, 0);
        builder.method_56912(IS_DEEP_COLD_VARIANT, false);
        builder.method_56912(FROM_BUCKET, false);
        builder.method_56912(IS_BALLED_UP, false);
    }

    /**
     * Base attribute values. The 0.6 for field_23718 must match the value setBalledUp restores
     * when unballing, since balling up overwrites it with 0.0.
     */
    public static class_5132.class_5133 createGiantIsopodAttributes() {
        return class_1480.method_26828()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23724, 6.0)
                .method_26868(class_5134.field_23718, 0.6)
                .method_26868(class_5134.field_23719, 0.12)
                .method_26868(class_5134.field_23721, 3.0)
                .method_26868(class_5134.field_23723, 1.0)
                .method_26868(class_5134.field_23717, 16.0)
                .method_26868(class_5134.field_23722, 0.5);
    }

    /**
     * Goal priorities for field_6201 plus one goal in field_6185. Both eat goals share priority 2.
     * setBalledUp disables controls on both selectors, which halts goals needing those controls.
     */
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1374(this, 1.2));
        this.field_6201.method_6277(1, new class_1366(this, 1.0, true));
        this.field_6201.method_6277(2, new EatWoodGoal(this));
        this.field_6201.method_6277(2, new EatCoralGoal(this));
        this.field_6201.method_6277(3, new GiantIsopodWanderGoal(this, 0.8, 15));
        this.field_6201.method_6277(4, new class_1376(this));
        this.field_6201.method_6277(5, new class_1361(this, class_1657.class, 8.0F));
        this.field_6185.method_6277(0, new class_1399(this));
    }

    /**
     * After super, reruns the variant and shipwreck checks and resets moistureTimer to 1200. It
     * also reloads QuirkTimer and GlowSquidBuffCooldown, the same keys method_5749 reads.
     */
    @Override
    public void method_5651(class_2487 nbt) {
        super.method_5651(nbt);
        this.checkDeepColdVariant();
        this.checkShipwreckNearby();
        this.moistureTimer = 1200;
        if (nbt.method_10545("QuirkTimer")) {
            this.quirkTimer = nbt.method_10550("QuirkTimer");
        }
        if (nbt.method_10545("GlowSquidBuffCooldown")) {
            this.glowSquidBuffCooldown = nbt.method_10550("GlowSquidBuffCooldown");
        }
    }

    /**
     * Spawning is allowed only when all three checks pass: the biome carries tag field_36508, the
     * position is at least 15 blocks below method_8615, and the block there is field_10382.
     */
    public static boolean canSpawn(class_1299<? extends class_1480> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random) {
        if (!world.method_23753(pos).method_40220(class_6908.field_36508)) {
            return false;
        }
        // Example: with method_8615 at 63, a position at y 50 gives depth 13 and is rejected,
        // while y 48 gives 15 and passes.
        int depth = world.method_8615() - pos.method_10264();
        if (depth < 15) {
            return false;
        }
        if (!world.method_8320(pos).method_27852(class_2246.field_10382)) {
            return false;
        }
        return true;
    }

    /**
     * Applies the same variant, tag and moisture setup as method_5651 on first spawn, and returns
     * super's class_1315 unchanged.
     */
    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData) {
        entityData = super.method_5943(world, difficulty, spawnReason, entityData);
        this.checkDeepColdVariant();
        this.checkShipwreckNearby();
        this.moistureTimer = 1200;
        return entityData;
    }

    /**
     * Runs only on the server. It looks up a class_7045.field_37047 structure at the block
     * position and, if one is found and method_16657 holds, adds the "wreck_scavenger" tag through
     * method_5780.
     */
    private void checkShipwreckNearby() {
        if (!this.method_37908().field_9236 && this.method_37908() instanceof class_3218 serverWorld) {
            class_3449 structure = serverWorld.method_27056().method_57560(this.method_24515(), class_7045.field_37047);
            if (structure != null && structure.method_16657()) {
                this.method_5780("wreck_scavenger");
            }
        }
    }

    /**
     * Sets the flag and a 1.15 scale when the biome at the block position matches field_9470. It
     * never clears them, so a variant set earlier or loaded from "IsDeepColdVariant" stays.
     */
    private void checkDeepColdVariant() {
        if (this.method_37908() instanceof class_3218 serverWorld) {
            if (serverWorld.method_23753(this.method_24515()).method_40225(class_1972.field_9470)) {
                this.field_6011.method_12778(IS_DEEP_COLD_VARIANT, true);
                this.field_6011.method_12778(SCALE, 1.15F);
            }
        }
    }

    /**
     * Writes every tracked value and both timers. method_5749 reads the same key names back, so
     * renaming one here means renaming it there.
     */
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10548("Scale", this.getGiantIsopodScale());
        nbt.method_10556("IsDeepColdVariant", this.isDeepColdVariant());
        nbt.method_10569("MoistureTimer", this.moistureTimer);
        nbt.method_10556("FromBucket", this.method_6453());
        nbt.method_10556("IsBalledUp", this.isBalledUp());
        nbt.method_10569("QuirkTimer", this.quirkTimer);
        nbt.method_10569("GlowSquidBuffCooldown", this.glowSquidBuffCooldown);
    }

    /**
     * Each key is read only if present, so data lacking a key keeps the current value instead of a
     * zero or false.
     */
    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("Scale")) {
            this.field_6011.method_12778(SCALE, nbt.method_10583("Scale"));
        }
        if (nbt.method_10545("IsDeepColdVariant")) {
            this.field_6011.method_12778(IS_DEEP_COLD_VARIANT, nbt.method_10577("IsDeepColdVariant"));
        }
        if (nbt.method_10545("MoistureTimer")) {
            this.moistureTimer = nbt.method_10550("MoistureTimer");
        }
        if (nbt.method_10545("FromBucket")) {
            this.method_6454(nbt.method_10577("FromBucket"));
        }
        // Restored through setBalledUp rather than a raw field_6011 write, so goal controls and
        // the field_23718 attribute are reapplied along with the flag.
        if (nbt.method_10545("IsBalledUp")) {
            this.setBalledUp(nbt.method_10577("IsBalledUp"));
        }
        if (nbt.method_10545("QuirkTimer")) {
            this.quirkTimer = nbt.method_10550("QuirkTimer");
        }
        if (nbt.method_10545("GlowSquidBuffCooldown")) {
            this.glowSquidBuffCooldown = nbt.method_10550("GlowSquidBuffCooldown");
        }
    }

    public float getGiantIsopodScale() {
        return this.field_6011.method_12789(SCALE);
    }

    public boolean isDeepColdVariant() {
        return this.field_6011.method_12789(IS_DEEP_COLD_VARIANT);
    }

    public boolean isBalledUp() {
        return this.field_6011.method_12789(IS_BALLED_UP);
    }

    /**
     * Balling up clears both targets, calls method_6340 on the navigation, disables three controls
     * on field_6201 and one on field_6185, and zeroes field_23718. Unballing re-enables them and
     * restores 0.6. method_18382 runs in both cases.
     */
    public void setBalledUp(boolean balledUp) {
        this.field_6011.method_12778(IS_BALLED_UP, balledUp);
        if (balledUp) {
            // The method_5980 override lets this null through even while balled, because it blocks
            // only non-null targets.
            this.method_5980(null);
            this.method_6015(null);
            this.method_5942().method_6340();
            this.field_6201.method_6274(class_1352.class_4134.field_18405);
            this.field_6201.method_6274(class_1352.class_4134.field_18406);
            this.field_6201.method_6274(class_1352.class_4134.field_18407);
            this.field_6185.method_6274(class_1352.class_4134.field_18408);
            this.method_5996(class_5134.field_23718).method_6192(0.0);
        } else {
            this.field_6201.method_6273(class_1352.class_4134.field_18405);
            this.field_6201.method_6273(class_1352.class_4134.field_18406);
            this.field_6201.method_6273(class_1352.class_4134.field_18407);
            this.field_6185.method_6273(class_1352.class_4134.field_18408);
            this.method_5996(class_5134.field_23718).method_6192(0.6);
        }
        this.method_18382();
    }

    /**
     * Linear scan of HEALING_ITEMS that returns on the first match.
     */
    public boolean isHealingItem(class_1799 stack) {
        for (class_1792 item : HEALING_ITEMS) {
            if (stack.method_31574(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The server-only block runs before the tail update. The cooldown drops after
     * detectGlowSquidDeaths, so a freshly set 1200 reads 1199 by the end of that tick and the next
     * check can pass 1200 ticks later.
     */
    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.method_37908().field_9236) {
            this.handleHungerImmunity();
            this.handleMoistureLogic();
            this.handleQuirkTimer();
            this.detectGlowSquidDeaths();
            if (this.glowSquidBuffCooldown > 0) {
                this.glowSquidBuffCooldown--;
            }
        }
        // Runs on both sides, outside the server-only block, so the tail getters have values
        // wherever they are read.
        this.updateProceduralTailAnimation();
        // Clears any target that was set during super.method_5773 while balled.
        if (this.isBalledUp() && !this.method_37908().field_9236) {
            this.clearAggro();
        }
    }

    /**
     * The countdown pauses while balled. On reaching zero it triggers "quirk" on
     * "quirk_controller"; both names must match registerControllers.
     */
    private void handleQuirkTimer() {
        if (!this.isBalledUp()) {
            this.quirkTimer--;
            if (this.quirkTimer <= 0) {
                this.triggerAnim("quirk_controller", "quirk");
                this.quirkTimer = QUIRK_COOLDOWN_MIN + this.field_5974.method_43048(QUIRK_COOLDOWN_MAX - QUIRK_COOLDOWN_MIN);
            }
        }
    }

    private void clearAggro() {
        if (this.method_5968() != null) {
            this.method_5980(null);
        }
    }

    /**
     * Removes the class_1294.field_5903 effect every server tick it is present.
     */
    private void handleHungerImmunity() {
        if (this.method_6112(class_1294.field_5903) != null) {
            this.method_6016(class_1294.field_5903);
        }
    }

    /**
     * In the method_5721 state the timer is refilled and moistureInitialized cleared. On the first
     * dry tick a new limit is drawn: 400 in a hot biome, otherwise 1200 to 2400. It then drops one
     * per tick. Once it reaches zero, every tick deals 1.0 damage through this class's
     * method_5643, which can ball the creature up; while balled only particles appear.
     */
    private void handleMoistureLogic() {
        if (this.method_5721()) {
            this.moistureTimer = this.getMaxMoistureTicks();
            this.moistureInitialized = false;
        } else {
            if (!this.moistureInitialized) {
                this.moistureTimer = this.getMaxMoistureTicks();
                this.moistureInitialized = true;
            }
            this.moistureTimer--;
            if (this.moistureTimer <= 0) {
                if (!this.isBalledUp()) {
                    this.method_5643(this.method_48923().method_48834(), 1.0F);
                }
                if (this.method_37908() instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(class_2398.field_23956, this.method_23317(), this.method_23318() + 1.0, this.method_23321(), 3, 0.3, 0.5, 0.3, 0.02);
                }
            }
        }
        // Published every server tick, whichever branch ran.
        this.field_6011.method_12778(MOISTURE_TICKS, this.moistureTimer);
    }

    /**
     * Hot biomes always give 400. Otherwise a limit is drawn only when moistureInitialized is
     * false: 1200 plus method_43048(1201), between 1200 and 2400. Once initialized, it returns the
     * current timer, leaving it unchanged.
     */
    private int getMaxMoistureTicks() {
        if (this.isInHotBiome()) {
            return 400;
        }
        if (!this.moistureInitialized) {
            return 1200 + this.field_5974.method_43048(1201);
        }
        return this.moistureTimer;
    }

    private boolean isInHotBiome() {
        return this.method_37908().method_23753(this.method_24515()).method_40220(class_6908.field_36513) || this.method_37908().method_23753(this.method_24515()).method_40220(class_6908.field_37392) || this.method_37908().method_23753(this.method_24515()).method_40220(class_6908.field_36516);
    }

    /**
     * Skipped during the cooldown and outside method_5799. Any class_5776 inside the bounding box
     * grown by 10 that is dead or at zero health grants class_1294.field_5910 for 600 ticks at
     * amplifier 0, starts the 1200-tick cooldown and plays particles and a sound.
     */
    private void detectGlowSquidDeaths() {
        if (glowSquidBuffCooldown > 0) return;
        if (!this.method_5799()) return;

        List<class_5776> nearbyGlowSquids = this.method_37908().method_8390(class_5776.class,
                this.method_5829().method_1014(10.0D),
                entity -> (entity.method_29504() /* dead */ || entity.method_6032() <= 0) /* zero HP */
        );

        if (!nearbyGlowSquids.isEmpty()) {
            this.method_6092(new class_1293(class_1294.field_5910, 600, 0, false, true));
            glowSquidBuffCooldown = 1200; // 60 seconds

            if (this.method_37908() instanceof class_3218 serverWorld) {
                serverWorld.method_14199(class_2398.field_28479, this.method_23317(), this.method_23318() + 1.0, this.method_23321(), 20, 0.5, 0.5, 0.5, 0.1);
            }

            this.method_5783(class_3417.field_28394, 0.3F, 0.5F);
        }
    }

    /**
     * Balled: both angles move 30% of the way toward zero each tick, and the timer and turn rate
     * freeze. Example in water: turnRate -20 gives a turn sway of 12; speed 0.1 gives a multiplier
     * of 1.2; a sine peak of 8 makes the target yaw (8 + 12) * 1.2 = 24, and a y velocity of -0.1
     * gives a target pitch of -1.5.
     */
    private void updateProceduralTailAnimation() {
        if (this.isBalledUp()) {
            this.currentTailYaw = class_3532.method_16439(0.3F, this.currentTailYaw, 0.0F);
            this.currentTailPitch = class_3532.method_16439(0.3F, this.currentTailPitch, 0.0F);
            return;
        }

        class_243 velocity = this.method_18798();
        this.currentSpeed = (float)Math.sqrt(velocity.field_1352 * velocity.field_1352 + velocity.field_1351 * velocity.field_1351 + velocity.field_1350 * velocity.field_1350);
        // The yaw change since last tick goes through method_15393 before turnRate eases 30%
        // toward it, smoothing sudden turns.
        float yawDifference = class_3532.method_15393(this.method_36454() - this.previousYaw);
        this.turnRate = class_3532.method_16439(0.3F, this.turnRate, yawDifference);
        this.previousYaw = this.method_36454();
        // Advances 0.05 per tick whatever the speed, so the sway rhythm depends only on time;
        // speed scales its size.
        this.tailAnimationTime += 0.05F;
        if (this.method_5799()) {
            float baseSineWave = class_3532.method_15374(this.tailAnimationTime * SWIM_SWAY_SPEED) * BASE_SWAY_INTENSITY;
            float turnSway = class_3532.method_15363(-this.turnRate * TURN_SWAY_MULTIPLIER, -MAX_TURN_SWAY, MAX_TURN_SWAY);
            float speedMultiplier = 1.0F + this.currentSpeed * SPEED_SWAY_MULTIPLIER;
            this.targetTailYaw = (baseSineWave + turnSway) * speedMultiplier;
            this.targetTailPitch = (float)velocity.field_1351 * 15.0F;
            // The extra pitch wobble applies only above 0.05 speed, so a drifting isopod keeps a
            // flat pitch.
            if (this.currentSpeed > 0.05F) {
                this.targetTailPitch += class_3532.method_15374(this.tailAnimationTime * SWIM_SWAY_SPEED * 0.7F) * this.currentSpeed * 10.0F;
            }
        } else {
            // Out of water, targets shrink by 20% per tick while yaw picks up a slow wobble of up
            // to 2.
            this.targetTailYaw *= 0.8F;
            this.targetTailPitch *= 0.8F;
            this.targetTailYaw += class_3532.method_15374(this.tailAnimationTime * 1.5F) * 2.0F;
        }

        this.currentTailYaw = class_3532.method_16439(SMOOTHING_FACTOR, this.currentTailYaw, this.targetTailYaw);
        this.currentTailPitch = class_3532.method_16439(SMOOTHING_FACTOR, this.currentTailPitch, this.targetTailPitch);
        // Final clamps: yaw within plus or minus 30, pitch within plus or minus 20, whatever the
        // targets were.
        this.currentTailYaw = class_3532.method_15363(this.currentTailYaw, -MAX_TURN_SWAY, MAX_TURN_SWAY);
        this.currentTailPitch = class_3532.method_15363(this.currentTailPitch, -20.0F, 20.0F);
    }

    /**
     * While balled, super receives class_243.field_1353 instead of the player's or AI input.
     * Otherwise nothing moves unless method_6034 or method_5787 holds.
     */
    @Override
    public void method_6091(class_243 movementInput) {
        if (this.isBalledUp()) {
            super.method_6091(class_243.field_1353);
            return;
        }

        if (this.method_6034() || this.method_5787()) {
            if (this.method_5799()) {
                this.method_5724(0.1F, movementInput);
                this.method_5784(class_1313.field_6308, this.method_18798());
                // Velocity keeps 90% per tick. With no target, the extra -0.005 on y settles at a
                // downward drift near -0.05 per tick, because -0.005 / (1 - 0.9) = -0.05.
                this.method_18799(this.method_18798().method_1021(0.9));
                if (this.method_5968() == null) {
                    this.method_18799(this.method_18798().method_1031(0.0, -0.005, 0.0));
                }
            } else {
                super.method_6091(movementInput);
            }
        }
    }

    /**
     * Feeding works when the item heals and method_6032 is below method_6063, or at any health
     * while balled. The server heals by 4.0, takes one item unless field_7477 is set, unballs and
     * plays effects. Both sides return method_29236 of the client flag. Other interactions try the
     * class_5761 bucket pickup before super.
     */
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 itemStack = player.method_5998(hand);
        if (isHealingItem(itemStack) && (this.method_6032() < this.method_6063() || this.isBalledUp())) {
            if (!this.method_37908().field_9236) {
                this.method_6025(4.0F);
                if (!player.method_31549().field_7477) {
                    itemStack.method_7934(1);
                }
                if (this.isBalledUp()) {
                    this.setBalledUp(false);
                }
                if (this.method_37908() instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(class_2398.field_11201, this.method_23317(), this.method_23318() + 1.0, this.method_23321(), 5, 0.3, 0.3, 0.3, 0.1);
                }
                this.method_5783(class_3417.field_20614, 1.0F, 1.0F);
            }
            return class_1269.method_29236(this.method_37908().field_9236);
        }
        return class_5761.method_35169(player, hand, this).orElse(super.method_5992(player, hand));
    }

    /**
     * FROM_BUCKET is read and written here for class_5761 and is also persisted under
     * "FromBucket".
     */
    public boolean method_6453() {
        return this.field_6011.method_12789(FROM_BUCKET);
    }

    public void method_6454(boolean fromBucket) {
        this.field_6011.method_12778(FROM_BUCKET, fromBucket);
    }

    /**
     * Both copy methods hand off to the class_5761 static helpers with this entity.
     */
    public void method_6455(class_1799 stack) {
        class_5761.method_35167(this, stack);
    }

    public void method_35170(class_2487 nbt) {
        class_5761.method_35168(this, nbt);
    }

    public class_1799 method_6452() {
        return new class_1799(ModItems.GIANT_ISOPOD_BUCKET);
    }

    public class_3414 method_35171() {
        return class_3417.field_14568;
    }

    /**
     * Balled: the listed class_8111 keys pass through at full amount, while other sources are
     * turned into knockback with no damage. A player holding an item with one of five class_3489
     * tags does 33% damage, so 6.0 becomes 1.98. Unballed: after super succeeds, a living entity
     * below half of method_6063 has a 40% chance to ball up; with a maximum of 20, a hit leaving 9
     * qualifies.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (this.isBalledUp()) {
            if (source.method_49708(class_8111.field_42338) || source.method_49708(class_8111.field_42337) || source.method_49708(class_8111.field_42335) || source.method_49708(class_8111.field_42344) || source.method_49708(class_8111.field_42353) || source.method_49708(class_8111.field_42345) || source.method_49708(class_8111.field_42357) || source.method_49708(class_8111.field_42356) || source.method_49708(class_8111.field_42358) || source.method_49708(class_8111.field_42342) || source.method_49708(class_8111.field_42352) || source.method_49708(class_8111.field_42343) || source.method_49708(class_8111.field_42349) || source.method_49708(class_8111.field_42350) || source.method_49708(class_8111.field_42327) || source.method_49708(class_8111.field_42354) || source.method_49708(class_8111.field_42336) || source.method_49708(class_8111.field_42331) || source.method_49708(class_8111.field_42332) || source.method_49708(class_8111.field_42347) || source.method_49708(class_8111.field_44869)) {
                return super.method_5643(source, amount);
            } else {
                if (source.method_5526() instanceof class_1657 player) {
                    class_1799 weapon = player.method_6047();
                    if (weapon.method_31573(class_3489.field_42611) || weapon.method_31573(class_3489.field_42612) || weapon.method_31573(class_3489.field_42614) || weapon.method_31573(class_3489.field_42615) || weapon.method_31573(class_3489.field_42613)) {
                        float reducedAmount = amount * 0.33F;
                        // Knockback points from the player toward the isopod, normalized and
                        // scaled to 0.5. Only its x and z are used; y gets a fixed 0.2.
                        class_243 knockback = this.method_19538().method_1020(player.method_19538()).method_1029().method_1021(0.5);
                        this.method_18799(this.method_18798().method_1031(knockback.field_1352, 0.2, knockback.field_1350));
                        this.field_6007 = true;
                        this.method_5783(class_3417.field_40059, 0.7F, 1.0F);
                        if (this.method_37908() instanceof class_3218 serverWorld) {
                            serverWorld.method_14199(class_2398.field_11205, this.method_23317(), this.method_23318() + 0.5, this.method_23321(), 5, 0.3, 0.3, 0.3, 0.1);
                        }
                        return super.method_5643(source, reducedAmount);
                    } else {
                        class_243 knockback = this.method_19538().method_1020(player.method_19538()).method_1029().method_1021(0.8);
                        this.method_18799(this.method_18798().method_1031(knockback.field_1352, 0.3, knockback.field_1350));
                        this.field_6007 = true;
                        this.method_5783(class_3417.field_40059, 0.5F, 1.0F);
                        if (this.method_37908() instanceof class_3218 serverWorld) {
                            serverWorld.method_14199(class_2398.field_11205, this.method_23317(), this.method_23318() + 0.5, this.method_23321(), 3, 0.3, 0.3, 0.3, 0.1);
                        }
                        return false;
                    }
                } else if (source.method_5529() instanceof class_1309 attacker) {
                    class_243 knockback = this.method_19538().method_1020(attacker.method_19538()).method_1029().method_1021(0.5);
                    this.method_18799(this.method_18798().method_1031(knockback.field_1352, 0.2, knockback.field_1350));
                    this.field_6007 = true;
                    this.method_5783(class_3417.field_40059, 0.5F, 1.0F);
                    if (this.method_37908() instanceof class_3218 serverWorld) {
                        serverWorld.method_14199(class_2398.field_11205, this.method_23317(), this.method_23318() + 0.5, this.method_23321(), 3, 0.3, 0.3, 0.3, 0.1);
                    }
                    return false;
                } else if (source.method_49708(class_8111.field_42321) || source.method_49708(class_8111.field_42322) || source.method_49708(class_8111.field_42323) || source.method_49708(class_8111.field_42328) || source.method_49708(class_8111.field_42324) || source.method_49708(class_8111.field_42359)) {
                    if (source.method_5526() != null) {
                        class_243 knockback = this.method_19538().method_1020(source.method_5526().method_19538()).method_1029().method_1021(0.6);
                        this.method_18799(this.method_18798().method_1031(knockback.field_1352, 0.2, knockback.field_1350));
                        this.field_6007 = true;
                    }
                    this.method_5783(class_3417.field_40059, 0.5F, 1.0F);
                    return false;
                } else {
                    return false;
                }
            }
        } else {
            boolean damaged = super.method_5643(source, amount);
            if (damaged && this.method_5805() && this.method_6032() < this.method_6063() * 0.5F && this.field_5974.method_43057() < 0.4F) {
                this.setBalledUp(true);
            }
            return damaged;
        }
    }

    /**
     * The balled key list has the same 21 class_8111 entries as method_5643's pass-through list,
     * so the two must change together. Other sources return true unless method_5526 is a player,
     * matching the player branch of method_5643.
     */
    @Override
    public boolean method_5679(class_1282 damageSource) {
        if (this.isBalledUp()) {
            if (damageSource.method_49708(class_8111.field_42338) || damageSource.method_49708(class_8111.field_42337) || damageSource.method_49708(class_8111.field_42335) || damageSource.method_49708(class_8111.field_42344) || damageSource.method_49708(class_8111.field_42353) || damageSource.method_49708(class_8111.field_42356) || damageSource.method_49708(class_8111.field_42358) || damageSource.method_49708(class_8111.field_42327) || damageSource.method_49708(class_8111.field_42342) || damageSource.method_49708(class_8111.field_42352) || damageSource.method_49708(class_8111.field_42343) || damageSource.method_49708(class_8111.field_42349) || damageSource.method_49708(class_8111.field_42350) || damageSource.method_49708(class_8111.field_42354) || damageSource.method_49708(class_8111.field_42336) || damageSource.method_49708(class_8111.field_42331) || damageSource.method_49708(class_8111.field_42332) || damageSource.method_49708(class_8111.field_42345) || damageSource.method_49708(class_8111.field_42357) || damageSource.method_49708(class_8111.field_42347) || damageSource.method_49708(class_8111.field_44869)) {
                return false;
            } else {
                return !(damageSource.method_5526() instanceof class_1657);
            }
        } else {
            return super.method_5679(damageSource);
        }
    }

    /**
     * No attack while balled. A successful attack triggers "attack" on "attack_controller".
     */
    @Override
    public boolean method_6121(class_1297 target) {
        if (this.isBalledUp()) {
            return false;
        }
        boolean success = super.method_6121(target);
        if (success) {
            this.triggerAnim("attack_controller", "attack");
        }
        return success;
    }

    /**
     * Blocks only non-null targets while balled, so clearing a target through setBalledUp and
     * clearAggro still works.
     */
    @Override
    public void method_5980(@Nullable class_1309 target) {
        if (this.isBalledUp() && target != null) {
            return;
        }
        super.method_5980(target);
    }

    protected class_3414 method_5994() {
        return class_3417.field_15085;
    }

    /**
     * While balled it returns field_40059, the same sound the knockback branches of method_5643
     * play.
     */
    protected class_3414 method_6011(class_1282 source) {
        if (this.isBalledUp()) {
            return class_3417.field_40059;
        }
        return class_3417.field_14985;
    }

    protected class_3414 method_6002() {
        return class_3417.field_15201;
    }

    protected float method_6107() {
        return 0.4F;
    }

    /**
     * "movement" blends over 5 ticks. The other two controllers carry triggerable animations whose
     * names must match the triggerAnim calls in method_6121 and handleQuirkTimer.
     */
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController(this, "movement", 5, this::movementPredicate));
        controllers.add(new AnimationController(this, "attack_controller", 0, this::attackPredicate)
                .triggerableAnim("attack", RawAnimation.begin().thenPlay("animation.giant_isopod.attack")));
        controllers.add(new AnimationController(this, "quirk_controller", 0, this::quirkPredicate)
                .triggerableAnim("quirk", RawAnimation.begin().thenPlay("animation.giant_isopod.quirk")));
    }

    /**
     * Balled always shows ball_idle. In method_5799 a still isopod uses ground_idle, since there
     * is no separate water idle.
     */
    private PlayState movementPredicate(AnimationState<GiantIsopodEntity> state) {
        if (this.isBalledUp()) {
            state.setAnimation(RawAnimation.begin().thenPlay("animation.giant_isopod.ball_idle"));
            return PlayState.CONTINUE;
        }
        if (this.method_5799()) {
            state.setAnimation(RawAnimation.begin().thenLoop(state.isMoving() ? "animation.giant_isopod.water_swim" : "animation.giant_isopod.ground_idle"));
        } else {
            state.setAnimation(RawAnimation.begin().thenLoop(state.isMoving() ? "animation.giant_isopod.ground_walk" : "animation.giant_isopod.ground_idle"));
        }
        return PlayState.CONTINUE;
    }

    /**
     * Returning STOP keeps this controller idle between triggers; the attack plays only when
     * triggerAnim starts it.
     */
    private PlayState attackPredicate(AnimationState<GiantIsopodEntity> state) {
        state.setAnimation(RawAnimation.begin().thenPlay("animation.giant_isopod.attack"));
        return PlayState.STOP;
    }

    private PlayState quirkPredicate(AnimationState<GiantIsopodEntity> state) {
        state.setAnimation(RawAnimation.begin().thenPlay("animation.giant_isopod.quirk"));
        return PlayState.STOP;
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    /**
     * Smoothed values from updateProceduralTailAnimation: yaw stays within plus or minus 30 and
     * pitch within plus or minus 20.
     */
    public float getTailYawSway() {
        return this.currentTailYaw;
    }

    public float getTailPitchSway() {
        return this.currentTailPitch;
    }

    public float getCurrentSpeed() {
        return this.currentSpeed;
    }

    /**
     * Random wandering used at priority 3 with speed 0.8 and chance 15. It adds the method_5799
     * and not-balled conditions after super's check. The cast of field_6566 holds because the
     * constructor takes only a GiantIsopodEntity.
     */
    static class GiantIsopodWanderGoal extends class_1378 {
        public GiantIsopodWanderGoal(GiantIsopodEntity isopod, double speed, int chance) {
            super(isopod, speed, chance);
        }

        public boolean method_6264() {
            GiantIsopodEntity isopod = (GiantIsopodEntity)this.field_6566;
            return super.method_6264() && isopod.method_5799() && !isopod.isBalledUp();
        }
    }
}
