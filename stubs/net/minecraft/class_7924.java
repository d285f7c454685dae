// Stand-in for the game's RegistryKeys, by id.
package net.minecraft;

public class class_7924 {
    public static final String field_41252 = "minecraft:banner_pattern", field_41254 = "minecraft:block";
}
