// Stand-in for the game's StatusEffects, by id.
package net.minecraft;

public class class_1294 {
    public static final String field_5904 = "speed", field_5909 = "slowness", field_5910 = "strength",
        field_5914 = "health_boost", field_5919 = "blindness", field_5905 = "invisibility";
}
