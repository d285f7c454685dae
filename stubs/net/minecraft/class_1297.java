// Stand-in for the game's Entity: position, angles, velocity, age, fire, name and removal; no physics.
package net.minecraft;

public class class_1297 {
    private static int nextId;
    private final int id = ++nextId;
    private final class_1937 world;
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = class_243.field_1353;
    public int field_6012;
    public boolean field_6037;
    public int fireTicks;
    public class_2561 customName;
    public boolean customNameVisible;
    public boolean removed;

    public class_1297(class_1937 world) {
        this.world = world;
    }

    /**
     * Unlike the game, whose entity tick also counts fire down, ticking here only raises the age,
     * so fireTicks keeps whatever was set.
     */
    public void method_5773() {
        field_6012++;
    }

    public int method_5628() { return id; }

    public class_1937 method_37908() { return world; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    /**
     * Every entity is 1.8 tall in this stub, while the game takes height from the entity type, for
     * example 1.95 for a zombie.
     */
    public float method_17682() {
        return 1.8f;
    }

    public class_238 method_5829() {
        return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + method_17682(), z + 0.3);
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch;
    }

    public class_243 method_5720() {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_243 method_18798() { return velocity; }

    public void method_18799(class_243 v) { velocity = v; }

    public void method_18800(double vx, double vy, double vz) {
        velocity = new class_243(vx, vy, vz);
    }

    public boolean method_24828() {
        return !world.method_8320(class_2338.method_49637(x, y - 0.01, z)).method_26215();
    }

    public boolean method_5799() {
        return world.method_8320(method_24515()).method_51176();
    }

    public double method_5707(class_243 pos) {
        return method_19538().method_1025(pos);
    }

    public double method_5858(class_1297 other) {
        return method_5707(other.method_19538());
    }

    public float method_5739(class_1297 other) {
        return (float) Math.sqrt(method_5858(other));
    }

    public void method_20803(int ticks) { fireTicks = ticks; }

    public void method_5665(class_2561 name) { customName = name; }

    public void method_5880(boolean visible) { customNameVisible = visible; }

    public void method_31472() { removed = true; }

    public class_5819 method_59922() {
        return world.method_8409();
    }

    public void method_5783(String sound, float volume, float pitch) {
        world.method_43128(null, x, y, z, sound, class_3419.field_15251, volume, pitch);
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public void method_5652(class_2487 tag) {}

    public void method_5749(class_2487 tag) {}
}
