// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class class_1297 {
    private static int nextId;
    private final int id = ++nextId;
    private final UUID uuid = UUID.randomUUID();
    private final class_1299<?> type;
    private final class_1937 world;
    private final Set<String> commandTags = new HashSet<>();
    protected final class_5819 field_5974 = class_5819.method_43047();
    protected final class_2945 field_6011;
    public int field_6012;
    public float field_5982;
    public boolean field_6007;
    private class_243 pos = class_243.field_1353;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private float pitch;
    private class_4048 dimensions;
    private boolean removed;
    private boolean invulnerable;
    private boolean sneaking;
    private int air = 300;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.dimensions = type.method_18386();
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        method_5693(builder);
        this.field_6011 = builder.method_56913();
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    public int method_5628() {
        return id;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_5819 method_59922() {
        return field_5974;
    }

    public class_243 method_19538() {
        return pos;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public class_2338 method_24515() {
        return class_2338.method_49638(pos);
    }

    public void method_5814(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public float method_36454() {
        return yaw;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    /**
     * Input longer than 1 is not normalized here, unlike Minecraft.
     */
    public class_243 method_5720() {
        double pitchRad = Math.toRadians(pitch);
        double yawRad = Math.toRadians(-yaw);
        return new class_243(Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        method_18799(new class_243(x, y, z));
    }

    public void method_18382() {
        dimensions = method_18377(class_4050.field_18076);
    }

    public class_4048 method_18377(class_4050 pose) {
        return type.method_18386();
    }

    public class_238 method_5829() {
        double halfWidth = dimensions.comp_2185() / 2.0;
        return new class_238(pos.field_1352 - halfWidth, pos.field_1351, pos.field_1350 - halfWidth,
                pos.field_1352 + halfWidth, pos.field_1351 + dimensions.comp_2186(), pos.field_1350 + halfWidth);
    }

    public float method_17681() {
        return dimensions.comp_2185();
    }

    public double method_5858(class_1297 other) {
        return pos.method_1025(other.pos);
    }

    /**
     * Only the fluid in the block at the feet counts, where Minecraft tests the whole bounding
     * box.
     */
    public boolean method_5799() {
        return world.method_8316(method_24515()).method_39360(class_3612.field_15910);
    }

    public boolean method_5721() {
        return method_5799();
    }

    /**
     * Unlike Minecraft's bounding-box collision, this checks only the single block at each new
     * point, axis by axis in x, y, z order, and keeps the old coordinate when that block is solid.
     */
    public void method_5784(class_1313 type, class_243 movement) {
        double x = pos.field_1352 + movement.field_1352;
        x = isSolidAt(x, pos.field_1351, pos.field_1350) ? pos.field_1352 : x;
        double y = pos.field_1351 + movement.field_1351;
        y = isSolidAt(x, y, pos.field_1350) ? pos.field_1351 : y;
        double z = pos.field_1350 + movement.field_1350;
        z = isSolidAt(x, y, z) ? pos.field_1350 : z;
        pos = new class_243(x, y, z);
    }

    private boolean isSolidAt(double x, double y, double z) {
        return world.method_8320(class_2338.method_49638(new class_243(x, y + 1.0E-6, z))).method_51367();
    }

    public void method_5724(float speed, class_243 input) {
        double yawRad = Math.toRadians(yaw);
        double x = input.field_1352 * speed;
        double z = input.field_1350 * speed;
        method_18799(velocity.method_1031(x * Math.cos(yawRad) - z * Math.sin(yawRad), input.field_1351 * speed, z * Math.cos(yawRad) + x * Math.sin(yawRad)));
    }

    public void method_5773() {
        method_5670();
    }

    public void method_5670() {
        field_6012++;
        field_5982 = yaw;
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.method_43128(null, method_23317(), method_23318(), method_23321(), sound, class_3419.field_15254, volume, pitch);
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    /**
     * Ignores the source, so damage that Minecraft lets bypass invulnerability is still refused
     * here.
     */
    public boolean method_5679(class_1282 source) {
        return removed || invulnerable;
    }

    public boolean method_5655() {
        return invulnerable;
    }

    public void method_5684(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean method_5805() {
        return !removed;
    }

    public boolean method_31481() {
        return removed;
    }

    public void method_31472() {
        removed = true;
    }

    public Set<String> method_5752() {
        return commandTags;
    }

    public boolean method_5780(String tag) {
        return commandTags.add(tag);
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public int method_5748() {
        return 300;
    }

    public void method_5855(int air) {
        this.air = air;
    }

    public class_8109 method_48923() {
        return world.method_48963();
    }

    /**
     * Pos is a compound with X, Y and Z here; Minecraft writes a list of three doubles.
     */
    public class_2487 method_5647(class_2487 nbt) {
        class_2487 position = new class_2487();
        position.method_10549("X", method_23317());
        position.method_10549("Y", method_23318());
        position.method_10549("Z", method_23321());
        nbt.method_10566("Pos", position);
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        if (nbt.method_10545("Pos")) {
            class_2487 position = nbt.method_10562("Pos");
            method_5814(position.method_10574("X"), position.method_10574("Y"), position.method_10574("Z"));
        }
        method_5749(nbt);
    }

    protected void method_5652(class_2487 nbt) {
    }

    protected void method_5749(class_2487 nbt) {
    }
}
