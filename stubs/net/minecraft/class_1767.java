// Stand-in for the game's DyeColor.
package net.minecraft;

public enum class_1767 { field_7963 }
