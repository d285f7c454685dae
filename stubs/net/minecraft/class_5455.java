// Stand-in for the game's DynamicRegistryManager; registries are named by their key's id.
package net.minecraft;

public class class_5455 {
    public class_2378 method_30530(String key) {
        return new class_2378(key);
    }
}
