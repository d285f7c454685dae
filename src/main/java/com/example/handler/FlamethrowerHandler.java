/*
 * When the zombie hits a target, calls method_20803 on the target with FIRE_DURATION_TICKS, emits
 * one particle at the target and plays a sound at the zombie.
 */
package com.example.handler;

import net.minecraft.class_1309;
import net.minecraft.class_1642;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class FlamethrowerHandler {

    private static final int FIRE_DURATION_TICKS = 80; // 4 seconds

    public static void onHit(class_1642 zombie, class_1309 target, class_1937 world) {
        target.method_20803(FIRE_DURATION_TICKS);

        // The particle's height is the target's base plus half of method_17682, which puts it at
        // mid-body.
        world.method_8406(class_2398.field_11240,
            target.method_23317(), target.method_23318() + target.method_17682() / 2,
            target.method_23321(), 0.0, 0.05, 0.0);

        world.method_43128(null,
            zombie.method_23317(), zombie.method_23318(), zombie.method_23321(),
            class_3417.field_14821, class_3419.field_15251, 1.0f, 1.0f);
    }
}
