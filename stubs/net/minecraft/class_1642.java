// Stand-in for the game's ZombieEntity; it declares the methods that the mod's mixin injects into.
package net.minecraft;

public class class_1642 extends class_1308 {
    public class_1642(class_1937 world) {
        super(world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        return super.method_5643(source, amount);
    }

    @Override
    public boolean method_6121(class_1297 target) {
        return super.method_6121(target);
    }
}
