// Stand-in for the game's BlockState, and its own Block: an id, a hardness (negative is unbreakable)
// and whether it is a liquid.
package net.minecraft;

public record class_2680(String id, float hardness, boolean liquid) {
    public static final class_2680 AIR = new class_2680("minecraft:air", 0, false);

    public class_2680 method_26204() {
        return this;
    }

    public boolean method_26215() {
        return this.equals(AIR);
    }

    public boolean method_51176() {
        return liquid;
    }

    public float method_26214(class_1937 world, class_2338 pos) {
        return hardness;
    }

    /**
     * Only air and liquids are empty; the game also gives torches empty shapes.
     */
    public class_265 method_26220(class_1937 world, class_2338 pos) {
        return new class_265(method_26215() || liquid);
    }

    public class_2498 method_26231() {
        return new class_2498(id + " hit");
    }
}
