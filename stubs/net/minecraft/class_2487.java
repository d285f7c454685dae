// Stand-in for the game's NbtCompound, as a map.
package net.minecraft;

import java.util.HashMap;

public class class_2487 extends HashMap<String, Object> {
    public boolean method_10545(String key) {
        return containsKey(key);
    }

    /**
     * Stored non-Integer values throw here, unlike NbtCompound.
     */
    public int method_10550(String key) {
        return (Integer) getOrDefault(key, 0);
    }

    public void method_10556(String key, boolean value) {
        put(key, value);
    }

    public void method_10569(String key, int value) {
        put(key, value);
    }
}
