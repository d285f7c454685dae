// Stand-in for the game's Potions, by id.
package net.minecraft;

public class class_1847 {
    public static final String field_9005 = "swiftness", field_8963 = "healing", field_8978 = "strength",
        field_8997 = "invisibility";
}
