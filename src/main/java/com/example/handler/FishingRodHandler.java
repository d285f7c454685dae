/*
 * Pulls a target toward the zombie and returns the cooldown the caller should wait before its next
 * action. A target whose method_5858 value exceeds 100 is left alone, and the cooldown returned
 * for it is 0.
 */
package com.example.handler;

import net.minecraft.class_1309;
import net.minecraft.class_1642;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2743;
import net.minecraft.class_3222;
import net.minecraft.class_3417;

public class FishingRodHandler {

    private static final int ROD_COOLDOWN_MIN = 40;
    private static final int ROD_COOLDOWN_RND = 30;

    // Returns the new action cooldown.
    public static int handle(class_1642 zombie, class_1309 target, class_1937 world) {
        if (zombie.method_5858(target) > 100.0) return 0;

        // Pull target toward zombie via velocity
        class_243 pull = zombie.method_19538()
            .method_1020(target.method_19538())
            .method_1029()
            .method_1021(1.5);
        // The pull is the unit direction times 1.5, with a fixed 0.4 upward part in place of its
        // vertical part, added to the target's current velocity rather than replacing it.
        target.method_18799(target.method_18798().method_1031(pull.field_1352, 0.4, pull.field_1350));
        target.field_6037 = true;

        if (target instanceof class_3222 serverPlayer) {
            // A class_3222 target also gets a class_2743 built from it, sent through field_13987.
            serverPlayer.field_13987.method_14364(new class_2743(target));
        }

        zombie.method_5783(class_3417.field_15093, 1.0f, 1.0f);

        // The cooldown is ROD_COOLDOWN_MIN plus a random part bounded by ROD_COOLDOWN_RND.
        return ROD_COOLDOWN_MIN + zombie.method_59922().method_43048(ROD_COOLDOWN_RND);
    }
}
