/*
 * Defines a crab mob animated through GeckoLib whose server tick drives three pieces of state: a
 * moisture countdown that hurts it while method_5721() stays false for too long, a jukebox scan
 * every 20 ticks that turns the synced dancing flag on or off, and a rule that teleports it near
 * its owner beyond 12 blocks. Sitting and dancing are two synced flags whose setters keep them
 * from both being true. SitGoal and DanceGoal read them to halt navigation, and the movement
 * animation predicate reads them to pick a loop. On the client, the tick's own code only spawns
 * particles while dancing. Sitting, dancing and the moisture timer are written to NBT and read
 * back.
 */
package net.jalvovio.aquaverse.entity.custom;

import java.util.EnumSet;

import net.jalvovio.aquaverse.entity.ModEntities;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1332;
import net.minecraft.class_1341;
import net.minecraft.class_1350;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1379;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1403;
import net.minecraft.class_1406;
import net.minecraft.class_1559;
import net.minecraft.class_1614;
import net.minecraft.class_1621;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1924;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3481;
import net.minecraft.class_3730;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5757;
import net.minecraft.class_5819;
import net.minecraft.class_6908;
import net.minecraft.class_7;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BoxerCrabEntity extends class_1321 implements GeoEntity {

    /**
     * One cache per crab instance, handed to GeckoLib through getAnimatableInstanceCache so that
     * controller state stays bound to this entity.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Two separate synced boolean keys share one serializer. Both start false in method_5693 and
     * are read and written only through the sitting and dancing accessors below.
     */
    private static final class_2940<Boolean> IS_SITTING = class_2945.method_12791(BoxerCrabEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> IS_DANCING = class_2945.method_12791(BoxerCrabEntity.class, class_2943.field_13323);

    /**
     * Ticks left before drying damage starts. The 1200 here is replaced on the first dry tick,
     * because moistureInitialized starts false and handleMoistureLogic then rolls a fresh value.
     */
    private int moistureTimer = 20 * 60;
    /**
     * Not saved to NBT, so after loading, the first dry tick overwrites the MoistureTimer value
     * that was read back.
     */
    private boolean moistureInitialized = false;

    /**
     * Set by checkForJukebox and cleared when the jukebox stops or the crab is hurt. DanceGoal
     * reads it each tick as the look target.
     */
    private class_2338 jukeboxPos = null;
    /**
     * Starts at 0, so the first server tick already runs a jukebox scan. After that, the timer
     * resets to DANCE_CHECK_INTERVAL.
     */
    private int danceCheckTimer = 0;
    private static final int DANCE_CHECK_INTERVAL = 20;

    // ==================== CONSTRUCTOR ====================

    public BoxerCrabEntity(class_1299<? extends class_1321> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6207 = new class_5757(this, 85, 10, 0.02F, 0.1F, true);
        this.field_6206 = new class_1332(this, 10);
        this.method_5941(class_7.field_18, 0.0F);
        this.method_5941(class_7.field_4, 0.0F);
    }

    // ==================== DATA & ATTRIBUTES ====================

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(IS_SITTING, false);
        builder.method_56912(IS_DANCING, false);
    }

    /**
     * Six attribute values layered over the base builder from class_1321.method_26828(). Any
     * attribute not listed here keeps that builder's default.
     */
    public static class_5132.class_5133 createBoxerCrabAttributes() {
        return class_1321.method_26828()
                .method_26868(class_5134.field_23716, 10.0)
                .method_26868(class_5134.field_23719, 0.15)
                .method_26868(class_5134.field_23721, 1.0)
                .method_26868(class_5134.field_23723, 2.0)
                .method_26868(class_5134.field_23717, 16.0)
                .method_26868(class_5134.field_23724, 2.0);
    }

    @Override
    public class_4048 method_55694(class_4050 pose) {
        // When method_6109() is true, the box is half size: 0.2 by 0.2 instead of 0.4 by 0.4. Both
        // sizes pass through method_18383 with method_55693().
        return this.method_6109()
                ? class_4048.method_18385(0.2F, 0.2F).method_18383(this.method_55693())
                : class_4048.method_18385(0.4F, 0.4F).method_18383(this.method_55693());
    }

    @Override
    public boolean method_6481(class_1799 stack) {
        // Exactly one item qualifies. method_5992 uses this check for its second branch, which
        // only applies to owned crabs while method_6109() is false.
        return stack.method_31574(class_1802.field_8158);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        // Returns null if the entity type yields no instance. Ownership is copied only from this
        // parent, and only when its owner is a player; the other parent passed in is ignored.
        BoxerCrabEntity baby = ModEntities.BOXER_CRAB.method_5883(world);
        if (baby != null) {
            baby.method_7217(true);
            if (this.method_6181() && this.method_35057() != null) {
                class_1309 owner = this.method_35057();
                if (owner instanceof class_1657 playerOwner) {
                    baby.method_6170(playerOwner);
                    baby.method_6173(true, true);
                }
            }
        }
        return baby;
    }

    // ==================== AI & GOALS ====================

    @Override
    protected void method_5959() {
        // Lower numbers run first. SitGoal and DanceGoal sit at 0 and 1, so the control flags they
        // claim block the lower-priority movement goals while either state is on.
        this.field_6201.method_6277(0, new SitGoal(this));
        this.field_6201.method_6277(1, new DanceGoal(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.2, true));
        this.field_6201.method_6277(3, new PerchOnHighBlockGoal(this, 0.6));
        this.field_6201.method_6277(4, new class_1350(this, 1.0, 3.0F, 12.0F));
        this.field_6201.method_6277(5, new class_1379(this, 0.6));
        this.field_6201.method_6277(6, new class_1376(this));
        this.field_6201.method_6277(7, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(8, new class_1341(this, 1.0));

        this.field_6185.method_6277(0, new class_1403(this));
        this.field_6185.method_6277(1, new class_1406(this));
        this.field_6185.method_6277(2, new class_1399(this).method_6318());
        this.field_6185.method_6277(3, new class_1400<>(this, class_1614.class, true));
        this.field_6185.method_6277(4, new class_1400<>(this, class_1559.class, true));
        // Of the class_1621 targets, this goal keeps only those whose method_7152() equals exactly
        // 1.
        this.field_6185.method_6277(5, new class_1400<>(this, class_1621.class, true, (entity) ->
                ((class_1621) entity).method_7152() == 1));
    }

    // ==================== DATA PERSISTENCE ====================

    @Override
    public void method_5652(class_2487 nbt) {
        // Writes the sitting and dancing flags through their getters, and the raw timer, so a crab
        // that is already out of moisture (timer 0 or below) saves that value too.
        super.method_5652(nbt);
        nbt.method_10556("IsSitting", this.method_24345());
        nbt.method_10556("IsDancing", this.isDancing());
        nbt.method_10569("MoistureTimer", this.moistureTimer);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Each key is optional, and a missing key leaves the current value. IsSitting is applied
        // before IsDancing, so if both were saved true, setDancing(true) runs last and clears
        // sitting.
        if (nbt.method_10545("IsSitting")) {
            this.method_24346(nbt.method_10577("IsSitting"));
        }
        if (nbt.method_10545("IsDancing")) {
            // jukeboxPos is not saved. After loading, a dancing crab has no jukebox to look at
            // until checkForJukebox finds one again, or stops the dance when it finds none.
            this.setDancing(nbt.method_10577("IsDancing"));
        }
        if (nbt.method_10545("MoistureTimer")) {
            this.moistureTimer = nbt.method_10550("MoistureTimer");
        }
    }

    // ==================== STATE MANAGEMENT ====================

    @Override
    public boolean method_24345() {
        return this.field_6011.method_12789(IS_SITTING);
    }

    @Override
    public void method_24346(boolean sitting) {
        // With true, this also calls setDancing(false), which does not call back here. So the two
        // setters never recurse into each other.
        this.field_6011.method_12778(IS_SITTING, sitting);
        if (sitting) {
            this.method_5942().method_6340();
            this.setDancing(false);
        }
    }

    public boolean isDancing() {
        return this.field_6011.method_12789(IS_DANCING);
    }

    public void setDancing(boolean dancing) {
        // With true, this stops navigation and clears sitting through method_24346(false), which
        // does not call back into setDancing.
        this.field_6011.method_12778(IS_DANCING, dancing);
        if (dancing) {
            this.method_5942().method_6340();
            this.method_24346(false);
        }
    }

    // ==================== SPAWN CONDITIONS ====================

    public static boolean canSpawn(class_1299<? extends class_1321> type, class_5425 world,
                                   class_3730 reason, class_2338 pos, class_5819 random) {
        // All three checks must pass: a biome tag at the position, one of two blocks or a tagged
        // block directly below, and a specific block at the position itself. The first failed
        // check returns false.
        if (!world.method_23753(pos).method_40220(class_6908.field_36509)) return false;

        class_2680 blockBelow = world.method_8320(pos.method_10074());
        boolean validBlock = blockBelow.method_27852(class_2246.field_10102) ||
                blockBelow.method_27852(class_2246.field_10534) ||
                blockBelow.method_26164(class_3481.field_15461);
        if (!validBlock) return false;

        if (!world.method_8320(pos).method_27852(class_2246.field_10382)) return false;

        return true;
    }

    // ==================== TICK & BEHAVIOR ====================

    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().field_9236) {
            this.method_5855(this.method_5748());
            handleMoistureLogic();
            // The scan runs once every 20 server ticks rather than each tick, because it can read
            // up to 4851 block states.
            danceCheckTimer--;
            if (danceCheckTimer <= 0) {
                danceCheckTimer = DANCE_CHECK_INTERVAL;
                checkForJukebox();
            }
        } else if (this.isDancing()) {
            // Client side only: particles appear while the synced dancing flag is on.
            spawnDanceParticles();
        }

        // This block runs on the server only. It only acts for a tamed crab that is neither sitting
        // nor dancing, with its owner more than 12 blocks away (144 = 12 squared).
        if (!this.method_37908().field_9236 && this.method_6181() && !this.method_24345() && !this.isDancing()) {
            class_1309 owner = this.method_35057();
            if (owner != null && this.method_5858(owner) > 144.0) {
                // teleportToOwner may fail all its tries. The condition is then tested again on
                // the next tick, so attempts repeat until one lands or the owner comes within 12
                // blocks.
                teleportToOwner(owner);
            }
        }
    }

    // Refills the moisture timer when wet; when dry, counts down and hurts the crab once it runs out.
    private void handleMoistureLogic() {
        // Each wet tick re-rolls the timer. On the first wet tick after being dry,
        // moistureInitialized is still true, so getMaxMoistureTicks returns the current timer
        // unchanged. Only then is the flag cleared, so that the next wet tick rolls 1200 to 2400
        // outside hot biomes.
        if (this.method_5721()) {
            this.moistureTimer = getMaxMoistureTicks();
            this.moistureInitialized = false;
        } else {
            if (!this.moistureInitialized) {
                this.moistureTimer = getMaxMoistureTicks();
                this.moistureInitialized = true;
            }
            this.moistureTimer--;
            // The timer keeps going below zero, so damage of 1.0 and three particles repeat every
            // server tick until the crab is wet again. Because this damage goes through the
            // overridden method_5643, it also ends any dance.
            if (this.moistureTimer <= 0) {
                this.method_5643(this.method_48923().method_48834(), 1.0f);
                if (this.method_37908() instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(
                            class_2398.field_23956,
                            this.method_23317(),
                            this.method_23318() + 0.5,
                            this.method_23321(),
                            3,
                            0.2, 0.3, 0.2,
                            0.02
                    );
                }
            }
        }
    }

    /**
     * Three cases, checked in order. In a hot biome it always returns 400 (20 s). If not yet
     * initialized, it returns 1200 plus nextInt(1201), giving 1200 to 2400 ticks (60 to 120 s).
     * Otherwise it returns the current timer, which does not refill it.
     */
    private int getMaxMoistureTicks() {
        if (isInHotBiome()) {
            return 20 * 20;
        }
        if (!this.moistureInitialized) {
            return 20 * 60 + this.field_5974.method_43048(20 * 60 + 1);
        }
        return this.moistureTimer;
    }

    private boolean isInHotBiome() {
        // The biome at the block position is looked up once for each of the three tags, and any
        // one match counts as hot.
        return this.method_37908().method_23753(this.method_24515()).method_40220(class_6908.field_36513)
                || this.method_37908().method_23753(this.method_24515()).method_40220(class_6908.field_37392)
                || this.method_37908().method_23753(this.method_24515()).method_40220(class_6908.field_36516);
    }

    /**
     * Counts only client ticks spent dancing. Every 5th tick emits one particle, and every 10th
     * adds a second kind, so tick 10 emits both. Positions spread within ±0.25 horizontally and
     * 0.5 to 0.8 above the feet.
     */
    private int danceParticleTimer = 0;

    private void spawnDanceParticles() {
        danceParticleTimer++;
        if (danceParticleTimer % 5 == 0) {
            this.method_37908().method_8406(
                    class_2398.field_11247,
                    this.method_23317() + (this.field_5974.method_43058() - 0.5) * 0.5,
                    this.method_23318() + 0.5 + this.field_5974.method_43058() * 0.3,
                    this.method_23321() + (this.field_5974.method_43058() - 0.5) * 0.5,
                    0.0, 0.05, 0.0
            );
        }
        if (danceParticleTimer % 10 == 0) {
            this.method_37908().method_8406(
                    class_2398.field_11241,
                    this.method_23317() + (this.field_5974.method_43058() - 0.5) * 0.5,
                    this.method_23318() + 0.5 + this.field_5974.method_43058() * 0.3,
                    this.method_23321() + (this.field_5974.method_43058() - 0.5) * 0.5,
                    0.0, 0.02, 0.0
            );
        }
    }

    private void teleportToOwner(class_1309 owner) {
        class_2338 ownerPos = owner.method_24515();
        // Up to 10 random tries, each in a 7 by 5 by 7 box around the owner: x and z offsets run
        // from -3 to 3, and y from -2 to 2. The first try where method_6082 returns true stops
        // navigation and returns. If none succeeds, nothing changes.
        for (int i = 0; i < 10; i++) {
            int x = ownerPos.method_10263() + this.field_5974.method_43048(7) - 3;
            int y = ownerPos.method_10264() + this.field_5974.method_43048(5) - 2;
            int z = ownerPos.method_10260() + this.field_5974.method_43048(7) - 3;
            if (this.method_6082(x + 0.5, y, z + 0.5, false)) {
                this.method_5942().method_6340();
                return;
            }
        }
    }

    private void checkForJukebox() {
        // A sitting crab skips the scan entirely, so it never starts dancing while seated.
        if (this.method_24345()) {
            return;
        }

        // While dancing with a known position, only that block is rechecked and no scan runs. The
        // dance stops when the block is no longer field_10223 or its field_12544 property is
        // false.
        if (this.isDancing() && jukeboxPos != null) {
            class_2680 state = this.method_37908().method_8320(jukeboxPos);
            if (!state.method_27852(class_2246.field_10223) || !state.method_11654(class_2741.field_12544)) {
                this.setDancing(false);
                jukeboxPos = null;
            }
            return;
        }

        class_2338 entityPos = this.method_24515();
        // The box reaches ±10 horizontally and ±5 vertically, 21 * 11 * 21 = 4851 positions per
        // scan. The first match wins; with none, a dance loaded without its jukebox stops.
        for (class_2338 pos : class_2338.method_25996(entityPos, 10, 5, 10)) {
            class_2680 state = this.method_37908().method_8320(pos);
            if (state.method_27852(class_2246.field_10223) && state.method_11654(class_2741.field_12544)) {
                // The position is stored before setDancing(true), so DanceGoal has a look target
                // from its first tick.
                jukeboxPos = pos.method_10062();
                this.setDancing(true);
                return;
            }
        }
        this.setDancing(false);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Any successful hit, including the drying damage from handleMoistureLogic, ends the dance
        // and forgets the jukebox. The next scan, up to 20 ticks later, can start it again.
        boolean damaged = super.method_5643(source, amount);
        if (damaged && this.isDancing()) {
            this.setDancing(false);
            jukeboxPos = null;
        }
        return damaged;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        boolean success = super.method_6121(target);
        if (success && target instanceof class_1309 livingTarget) {
            // The effect lasts 80 ticks at amplifier 0. The controller and animation names must
            // match those registered in registerControllers, or the trigger plays nothing.
            livingTarget.method_6092(new class_1293(class_1294.field_5899, 80, 0, false, true));
            this.triggerAnim("attack_controller", "attack");
        }
        return success;
    }

    // ==================== INTERACTION ====================

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Three branches are tried in order, and the first one that matches returns. Anything else
        // falls through to the superclass.
        class_1799 itemStack = player.method_5998(hand);

        if (!this.method_6181() && itemStack.method_31574(class_1802.field_8846)) {
            if (!this.method_37908().field_9236) {
                // Unless the player's field_7477 ability flag is set, one item is consumed whether
                // or not the taming roll succeeds.
                if (!player.method_31549().field_7477) {
                    itemStack.method_7934(1);
                }
                // nextInt(3) yields 0, 1 or 2, so taming succeeds with a 1 in 3 chance. Status
                // byte 7 is sent on success and 6 on failure.
                if (this.field_5974.method_43048(3) == 0) {
                    this.method_6170(player);
                    this.method_6173(true, true);
                    this.method_37908().method_8421(this, (byte) 7);
                } else {
                    this.method_37908().method_8421(this, (byte) 6);
                }
            }
            return class_1269.method_29236(this.method_37908().field_9236);
        }

        if (this.method_6481(itemStack) && this.method_6181() && !this.method_6109()) {
            if (!this.method_37908().field_9236) {
                this.method_6480(player);
                if (!player.method_31549().field_7477) {
                    itemStack.method_7934(1);
                }
            }
            return class_1269.method_29236(this.method_37908().field_9236);
        }

        // Only a sneaking player for whom method_6171 returns true can toggle sitting. Sitting
        // down also ends a dance through method_24346.
        if (this.method_6181() && this.method_6171(player) && player.method_5715()) {
            this.method_24346(!this.method_24345());
            return class_1269.method_29236(this.method_37908().field_9236);
        }

        return super.method_5992(player, hand);
    }

    // ==================== SOUNDS ====================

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
        return 0.3F;
    }

    // ==================== GECKOLIB ANIMATION ====================

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The 5-tick transition softens switches between loops. movementPredicate gives dancing
        // priority over sitting, and sitting priority over walking or idling.
        controllers.add(new AnimationController<>(this, "movement", 5, this::movementPredicate));
        // The zero-tick transition makes the attack start at once. Because attackPredicate returns
        // STOP, this controller plays nothing unless method_6121 triggers "attack".
        controllers.add(new AnimationController<>(this, "attack_controller", 0, this::attackPredicate)
                .triggerableAnim("attack", RawAnimation.begin().thenPlay("animation.boxer_crab.attack")));
    }

    private PlayState movementPredicate(AnimationState<BoxerCrabEntity> state) {
        if (isDancing()) {
            state.setAnimation(RawAnimation.begin().thenLoop("animation.boxer_crab.dance_quirk"));
            return PlayState.CONTINUE;
        }

        if (method_24345()) {
            state.setAnimation(RawAnimation.begin().thenLoop("animation.boxer_crab.sit_idle"));
            return PlayState.CONTINUE;
        }

        // GeckoLib's isMoving decides between the walk loop and the idle loop when the crab is
        // neither dancing nor sitting.
        state.setAnimation(RawAnimation.begin().thenLoop(
                state.isMoving()
                        ? "animation.boxer_crab.ground_walk"
                        : "animation.boxer_crab.ground_idle"
        ));
        return PlayState.CONTINUE;
    }

    private PlayState attackPredicate(AnimationState<BoxerCrabEntity> state) {
        state.setAnimation(RawAnimation.begin().thenPlay("animation.boxer_crab.attack"));
        return PlayState.STOP;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public class_1924 method_48926() {
        // Returns the same world object that method_37908 gives.
        return super.method_37908();
    }

    // ==================== CUSTOM GOALS ====================

    static class PerchOnHighBlockGoal extends class_1352 {
        private final BoxerCrabEntity crab;
        private final double speed;
        private class_2338 targetPos;
        /**
         * Set to 200 when the goal stops, but it only counts down after the 1-in-100 roll passes.
         * So 200 decrements take about 20,000 calls on average.
         */
        private int cooldown = 0;

        public PerchOnHighBlockGoal(BoxerCrabEntity crab, double speed) {
            this.crab = crab;
            this.speed = speed;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        }

        @Override
        public boolean method_6264() {
            // For an owned crab, sitting or dancing blocks perching. The checks run in order, so
            // the cooldown only counts down after every earlier check has passed.
            if (crab.method_6181() && (crab.method_24345() || crab.isDancing())) return false;
            if (crab.method_5968() != null) return false;
            if (crab.method_59922().method_43048(100) != 0) return false;
            if (cooldown > 0) {
                cooldown--;
                return false;
            }

            class_2338 entityPos = crab.method_24515();
            class_2338 highestPos = null;
            int highestY = entityPos.method_10264();

            // Scans ±5 horizontally and ±3 vertically, 11 * 7 * 11 = 847 positions. It keeps the
            // strictly highest tagged or field_10476 block above the crab's own y; among equal
            // heights, the first one found wins.
            for (class_2338 pos : class_2338.method_25996(entityPos, 5, 3, 5)) {
                class_2680 state = crab.method_37908().method_8320(pos);
                if ((state.method_26164(class_3481.field_15461) || state.method_27852(class_2246.field_10476))
                        && pos.method_10264() > highestY) {
                    highestY = pos.method_10264();
                    highestPos = pos.method_10062();
                }
            }

            if (highestPos != null && highestPos.method_10264() > entityPos.method_10264()) {
                // The target is the space just above the chosen block, so the crab ends up
                // standing on top of it.
                targetPos = highestPos.method_10084();
                return true;
            }
            return false;
        }

        @Override
        public void method_6269() {
            if (targetPos != null) {
                crab.method_5942().method_6337(
                        targetPos.method_10263() + 0.5,
                        targetPos.method_10264(),
                        targetPos.method_10260() + 0.5,
                        speed
                );
            }
        }

        @Override
        public boolean method_6266() {
            // Perching ends when navigation reports done, when the crab sits or dances, or when it
            // gains a target (method_5968). method_6270 then resets the state.
            return targetPos != null &&
                    !crab.method_5942().method_6357() &&
                    !crab.method_24345() &&
                    !crab.isDancing() &&
                    crab.method_5968() == null;
        }

        @Override
        public void method_6270() {
            cooldown = 200;
            targetPos = null;
        }
    }

    /**
     * Keeps the two control flags from method_6265 for as long as the sitting flag is on.
     * Navigation is stopped once when the goal starts, and goals that need those flags cannot run
     * in the meantime.
     */
    static class SitGoal extends class_1352 {
        private final BoxerCrabEntity crab;

        public SitGoal(BoxerCrabEntity crab) {
            this.crab = crab;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18407));
        }

        @Override
        public boolean method_6264() {
            return this.crab.method_24345();
        }

        @Override
        public boolean method_6266() {
            return this.crab.method_24345();
        }

        @Override
        public void method_6269() {
            this.crab.method_5942().method_6340();
        }
    }

    /**
     * Holds movement and one other control flag for as long as the dancing flag is on. Each tick
     * it turns the crab's look toward the centre of jukeboxPos. After a load, jukeboxPos stays
     * null until a scan finds a jukebox, and no look is set in the meantime.
     */
    static class DanceGoal extends class_1352 {
        private final BoxerCrabEntity crab;

        public DanceGoal(BoxerCrabEntity crab) {
            this.crab = crab;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            return this.crab.isDancing();
        }

        @Override
        public boolean method_6266() {
            return this.crab.isDancing();
        }

        @Override
        public void method_6269() {
            this.crab.method_5942().method_6340();
        }

        @Override
        public void method_6268() {
            if (this.crab.jukeboxPos != null) {
                this.crab.method_5988().method_20248(
                        this.crab.jukeboxPos.method_10263() + 0.5,
                        this.crab.jukeboxPos.method_10264() + 0.5,
                        this.crab.jukeboxPos.method_10260() + 0.5
                );
            }
        }
    }
}
