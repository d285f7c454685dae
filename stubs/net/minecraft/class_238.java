// Stand-in for the game's Box: an axis-aligned box.
package net.minecraft;

public class class_238 {
    public final double minX, field_1322, minZ, maxX, maxY, maxZ;

    /**
     * Keeps corners unordered, unlike the game's Box, which sorts each axis.
     */
    public class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX; this.field_1322 = minY; this.minZ = minZ;
        this.maxX = maxX; this.maxY = maxY; this.maxZ = maxZ;
    }

    public class_238 method_1014(double d) {
        return new class_238(minX - d, field_1322 - d, minZ - d, maxX + d, maxY + d, maxZ + d);
    }

    public boolean intersects(class_238 o) {
        return minX < o.maxX && maxX > o.minX && field_1322 < o.maxY && maxY > o.field_1322 && minZ < o.maxZ && maxZ > o.minZ;
    }
}
