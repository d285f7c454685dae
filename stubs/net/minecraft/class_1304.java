// Stand-in for the game's EquipmentSlot: main hand, offhand, head.
package net.minecraft;

public enum class_1304 { field_6173, field_6171, field_6169 }
