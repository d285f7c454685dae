// Stand-in for the game's MobEntity: a target that the host sets, idle navigation and look control.
package net.minecraft;

public class class_1308 extends class_1309 {
    private class_1309 target;
    private final class_1408 navigation = new class_1408();
    private final class_1333 lookControl = new class_1333();

    public class_1308(class_1937 world) {
        super(world);
    }

    public class_1297 method_5968() { return target; }

    public void setTarget(class_1309 target) { this.target = target; }

    public class_1408 method_5942() { return navigation; }

    public class_1333 method_5988() { return lookControl; }

    public Object method_5943(class_3218 world, Object difficulty, class_3730 reason, Object data) {
        return data;
    }
}
