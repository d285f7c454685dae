// Stand-in for the game's ServerWorld.
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218() {
        super(false);
    }

    public class_3215 method_14178() {
        return new class_3215(this);
    }

    /**
     * Returns count; the game returns players reached.
     */
    public int method_14199(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        show(count + " particles " + particle + " at " + new class_243(x, y, z));
        return count;
    }
}
