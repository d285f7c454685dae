// Stand-in for the game's SoundEvents, named by what the mod plays them for.
package net.minecraft;

public class class_3417 {
    public static final String field_14785 = "anvil_hit", field_14821 = "flamethrower", field_14908 = "banner_cast",
        field_15057 = "bomber_fuse", field_15093 = "fishing_rod_pull", field_15150 = "shield_block",
        field_15193 = "guards_summoned", field_17266 = "banner_horn", field_20613 = "potion_drink";
}
