// Stand-in for the game's BannerPatterns: a pattern's key, by id.
package net.minecraft;

public class class_7446 {
    public static final String field_39147 = "minecraft:pattern";
}
