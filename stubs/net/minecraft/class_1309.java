// Stand-in for the game's LivingEntity: health, status effects, equipment and the active hand.
package net.minecraft;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private float health = 20;
    public final Map<String, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    public class_1268 activeHand;

    public class_1309(class_1937 world) {
        super(world);
    }

    public float method_6063() {
        class_1293 boost = effects.get(class_1294.field_5914);
        return 20 + (boost == null ? 0 : 4 * (boost.amplifier() + 1));
    }

    public float method_6032() { return health; }

    public void method_6033(float value) {
        health = Math.max(0, Math.min(value, method_6063()));
    }

    public void method_6025(float amount) {
        method_6033(health + amount);
    }

    public boolean method_6059(String effect) {
        return effects.containsKey(effect);
    }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }

    public void method_6019(class_1268 hand) { activeHand = hand; }

    public void method_6021() { activeHand = null; }

    public void method_6104(class_1268 hand) {}

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Unlike the game, a hit here skips armor, shields and the invulnerability window: it only
        // lowers health and returns true.
        method_6033(health - amount);
        return true;
    }

    public boolean method_6121(class_1297 target) {
        return target.method_5643(new class_1282(this), 3);
    }

    /** False when a non-air block lies on the straight line between the two entities' eyes. */
    public boolean method_6057(class_1297 other) {
        class_243 from = method_19538().method_1031(0, method_17682() * 0.85, 0);
        class_243 line = other.method_19538().method_1031(0, other.method_17682() * 0.85, 0).method_1020(from);
        int steps = (int) Math.ceil(Math.sqrt(line.method_1026(line)) * 10);
        for (int i = 1; i < steps; i++) {
            class_243 at = from.method_1031(line.field_1352 * i / steps, line.field_1351 * i / steps, line.field_1350 * i / steps);
            // The game tests collision shapes, so blocks without collision do not block sight
            // there; here every non-air block does.
            if (!method_37908().method_8320(class_2338.method_49637(at.field_1352, at.field_1351, at.field_1350)).method_26215()) return false;
        }
        return true;
    }
}
