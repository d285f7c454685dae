// Stand-in for the game's Items.
package net.minecraft;

/**
 * Items are bare id records, not registered game items.
 */
public class class_1802 {
    public static final class_1792 field_8378 = new class_1792("minecraft:fishing_rod"),
        field_8574 = new class_1792("minecraft:potion"),
        field_8295 = new class_1792("minecraft:white_banner"),
        field_8062 = new class_1792("minecraft:stone_axe"),
        field_8427 = new class_1792("minecraft:damaged_anvil"),
        field_8387 = new class_1792("minecraft:stone_pickaxe"),
        field_8626 = new class_1792("minecraft:tnt"),
        field_8255 = new class_1792("minecraft:shield"),
        field_8528 = new class_1792("minecraft:stone_sword"),
        field_8810 = new class_1792("minecraft:torch");
}
