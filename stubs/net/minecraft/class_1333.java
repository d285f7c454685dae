// Stand-in for the game's LookControl: the stand-in has no AI, so looking changes nothing.
package net.minecraft;

public class class_1333 {
    public void method_20248(double x, double y, double z) {}

    public void method_6226(class_1297 entity, float maxYaw, float maxPitch) {}
}
