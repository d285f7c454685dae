// Stand-in for the game's ItemStack: an item and its components.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * No count, unlike the game's ItemStack; empty here only means a null item.
 */
public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);
    private final class_1792 item;
    public final Map<String, Object> components = new LinkedHashMap<>();

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public boolean method_7960() {
        return item == null;
    }

    public boolean method_31574(class_1792 other) {
        return item == other;
    }

    public class_1792 method_7909() {
        return item;
    }

    public Object method_57379(String type, Object value) {
        return components.put(type, value);
    }

    @Override
    public String toString() {
        return item == null ? "empty" : item.id() + (components.isEmpty() ? "" : " " + components);
    }
}
