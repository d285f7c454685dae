/*
 * Four static checks decide whether the zombie should use its held potion now. Each tests one
 * condition, either the method_5739 value for a target or current health against half the maximum,
 * and returns false with no side effect when that test fails. On success each one applies its
 * effect and calls drink. The mixin treats a true return as the potion being spent.
 */
package com.example.handler;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class PotionHandler {

    public static boolean handleSpeed(class_1642 zombie, class_1309 target, class_1937 world) {
        // Only values above 16 skip the speed effect, so a value of exactly 16 still passes.
        if (zombie.method_5739(target) > 16) return false;
        zombie.method_6092(new class_1293(class_1294.field_5904, 200, 1));
        drink(zombie, world);
        return true;
    }

    public static boolean handleHeal(class_1642 zombie, class_1937 world) {
        float max = zombie.method_6063();
        float cur = zombie.method_6032();
        // Heal fires only at or below half of max: with max 20, cur 10 passes and cur 10.5 returns
        // false.
        if (cur > max * 0.5f) return false;
        // Passes the gap to max, e.g. 13 when max is 20 and cur is 7.
        zombie.method_6025(max - cur);
        drink(zombie, world);
        return true;
    }

    public static boolean handleStrength(class_1642 zombie, class_1309 target, class_1937 world) {
        // Strength uses a limit of 5, tighter than the 16 used by speed and invisibility.
        if (zombie.method_5739(target) > 5) return false;
        zombie.method_6092(new class_1293(class_1294.field_5910, 200, 1));
        drink(zombie, world);
        return true;
    }

    public static boolean handleInvis(class_1642 zombie, class_1309 target, class_1937 world) {
        if (zombie.method_5739(target) > 16) return false;
        // Invisibility gets 400 and 0 where speed and strength get 200 and 1.
        zombie.method_6092(new class_1293(class_1294.field_5905, 400, 0));
        drink(zombie, world);
        return true;
    }

    private static void drink(class_1642 zombie, class_1937 world) {
        // The pitch is 1.0 plus a random float scaled by 0.2, so a draw of 0.5 gives 1.1.
        world.method_43128(null, zombie.method_23317(), zombie.method_23318(), zombie.method_23321(),
                class_3417.field_20613, class_3419.field_15251,
                1.0F, 1.0F + world.method_8409().method_43057() * 0.2F);
        // Overwriting the field_6173 slot with class_1799.field_8037 happens after the sound.
        zombie.method_5673(class_1304.field_6173, class_1799.field_8037);
    }
}
