/*
 * Decides whether one incoming damage source is blocked by the zombie's shield. tryBlock needs the
 * caller's cooldown at zero or below, a field_8255 item in the field_6171 slot, and an attacker
 * direction whose dot product with the look vector exceeds 0.5. On success it zeroes horizontal
 * velocity, sends class_2743 packets, calls method_6019 and plays a sound. The mixin owns the
 * counters and seeds them from the two constants.
 */
package com.example.handler;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_2743;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class ShieldHandler {

    /**
     * The mixin subtracts one per onTick call, so a block locks out further blocks for 40 calls.
     */
    public static final int BLOCK_COOLDOWN = 40;
    /**
     * After 6 onTick calls the mixin calls method_6021, pairing with the method_6019 call below.
     */
    public static final int ANIM_TICKS = 6;

    public static boolean tryBlock(class_1642 zombie, class_1282 source, int cooldown) {
        if (cooldown > 0) return false;
        class_1799 shield = zombie.method_6118(class_1304.field_6171);
        if (shield.method_7960() || shield.method_7909() != class_1802.field_8255) return false;

        class_243 look = zombie.method_5720();
        // Without a method_5529 entity, dir falls back to class_243.field_1353, and the dot test
        // decides whether that fallback counts as in front.
        class_243 dir = source.method_5529() != null
            ? source.method_5529().method_19538().method_1020(zombie.method_19538()).method_1029()
            : class_243.field_1353;
        // Only block attacks coming from roughly in front of the zombie
        if (look.method_1026(dir) <= 0.5) return false;

        // Keeps the vertical component from method_18798 and zeroes the other two.
        zombie.method_18800(0.0, zombie.method_18798().field_1351, 0.0D);

        // The packet goes to the target only when it is a class_3222, and to method_14178 only on
        // a class_3218 world.
        if (zombie.method_5968() instanceof class_3222 sp)
            sp.field_13987.method_14364(new class_2743(zombie));
        if (zombie.method_37908() instanceof class_3218 sw)
            sw.method_14178().method_18751(zombie, new class_2743(zombie));

        zombie.method_6019(class_1268.field_5810);
        zombie.method_37908().method_43128(null, zombie.method_23317(), zombie.method_23318(), zombie.method_23321(),
                class_3417.field_15150, class_3419.field_15251, 1.0F, 1.0F);
        return true;
    }
}
