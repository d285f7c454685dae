/*
 * Runs a fuse countdown for a zombie; the caller stores the int that tick returns and passes it
 * back on the next call. A positive value drops by one per call, refreshes a two-duration effect
 * and sets the zombie's method_5665 text to the whole seconds remaining. When the value reaches 0,
 * tick calls method_8437 at the zombie's position with 2.0f and then method_31472. A value of 0 or
 * below means unarmed, and tick arms the fuse when the target is within 10.
 */
package com.example.handler;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1642;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class BomberHandler {

    private static final int EXPLODE_TIME = 200; // 10 seconds

    // Returns updated explodeTimer state. Call every tick when bomber is active.
    public static int tick(class_1642 zombie, class_1937 world, int explodeTimer) {
        if (explodeTimer > 0) {
            explodeTimer--;

            zombie.method_6092(new class_1293(class_1294.field_5904, 2, 1, false, false));

            // Example: 199 gives 199 / 20 + 1 = 10, 20 gives 2 and 0 gives 1, so the displayed
            // count never shows 0.
            int secondsLeft = (explodeTimer / 20) + 1;
            zombie.method_5665(class_2561.method_43470("§c" + secondsLeft));
            zombie.method_5880(true);

            // Fires once every 20 decrements, including at 0 in the same call as the blast.
            if (explodeTimer % 20 == 0) {
                world.method_43128(null,
                    zombie.method_23317(), zombie.method_23318(), zombie.method_23321(),
                    class_3417.field_15057, class_3419.field_15251, 1.0f, 1.0f);
            }

            // On a world that is not a class_3218 the timer still reaches 0 and returns 0, and the
            // next call treats that as unarmed and may arm the fuse again.
            if (explodeTimer <= 0 && world instanceof class_3218 serverLevel) {
                serverLevel.method_8437(zombie, zombie.method_23317(), zombie.method_23318(), zombie.method_23321(),
                    2.0f, class_1937.class_7867.field_40890);
                zombie.method_31472();
            }

            return explodeTimer;
        }

        if (zombie.method_5968() instanceof class_1309 target) {
            if (zombie.method_5739(target) <= 10.0f) {
                zombie.method_6092(new class_1293(class_1294.field_5904, 2, 1, false, false));
                return EXPLODE_TIME;
            }
        }

        // Both 0 and -1 fail the explodeTimer > 0 test, so either one means unarmed on the next
        // call.
        return -1;
    }
}
