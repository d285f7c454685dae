// Stand-in for the game's DataComponentTypes, by id.
package net.minecraft;

public class class_9334 {
    public static final String field_49619 = "banner_patterns";
}
