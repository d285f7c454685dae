// Stand-in for the game's ParticleTypes, by name.
package net.minecraft;

public class class_2398 {
    public static final String field_11203 = "guard_spawn", field_11215 = "banner_cast", field_11240 = "flame",
        field_23114 = "banner_glow";
}
