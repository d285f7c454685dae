/*
 * When the zombie hits a target, applies two timed effects to the target and plays a sound at the
 * zombie's position. The effects are built from the duration constants, passing 2 as the third
 * argument to the first one and 0 to the second.
 */
package com.example.handler;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1642;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class AnvilHandler {
    private static final int SLOWNESS_DURATION     = 60;
    private static final int BLINDNESS_DURATION    = 60;

    public static void onHit(class_1642 zombie, class_1309 target, class_1937 world) {
        target.method_6092(new class_1293(class_1294.field_5909, SLOWNESS_DURATION, 2));
            
        target.method_6092(new class_1293(class_1294.field_5919, BLINDNESS_DURATION, 0));

        // The sound takes the zombie's coordinates rather than the target's, so it comes from the
        // attacker.
        world.method_43128(null,
            zombie.method_23317(), zombie.method_23318(), zombie.method_23321(),
            class_3417.field_14785, class_3419.field_15251, 1.0f, 1.0f);
    }
}
