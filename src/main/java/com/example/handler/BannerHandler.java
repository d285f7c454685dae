/*
 * Runs a summoning ability for a zombie as a three-state cycle. The caller drives it by passing in
 * its stored state and timer and saving the Result that comes back. IDLE moves to CASTING when the
 * target passes method_6057 and is within TRIGGER_RANGE. CASTING holds the zombie still, emits
 * particles and counts down, then calls spawnGuards and enters COOLDOWN, which counts back down to
 * IDLE. applyBuffs is separate from the cycle: it gives the carrier a maximum-duration effect,
 * gives short effects to other zombies within the radius, and adds extra health once.
 */
package com.example.handler;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1642;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;

public class BannerHandler {

    /**
     * Both timers drop by 10 on each tick call, so CASTING lasts 4 calls and COOLDOWN lasts 20
     * calls.
     */
    private static final int    CAST_TIME        = 40;
    private static final int    COOLDOWN_TIME   = 200;
    private static final double TRIGGER_RANGE   = 8.0; // start casting within 8 blocks

    public enum State { IDLE, CASTING, COOLDOWN }

    /**
     * Immutable pair; callers must write both parts back, because tick keeps no state of its own.
     */
    public record Result(State state, int timer) {}

    // Strength on self, short buffs for nearby zombies, bonus health
    public static void applyBuffs(class_1642 zombie, class_1937 world, int radius) {
        // Strength on self permanently
        zombie.method_6092(new class_1293(class_1294.field_5910,
            Integer.MAX_VALUE, 1));

        // Apply Strength + Speed to all nearby zombies in range
        List<class_1642> nearby = world.method_8390(class_1642.class,
            zombie.method_5829().method_1014(radius),
            other -> other != zombie);

        // The filter passed to method_8390 excludes the carrier itself, so only other zombies get
        // these 100-duration effects.
        for (class_1642 z : nearby) {
            z.method_6092(new class_1293(class_1294.field_5910, 100, 1));
            z.method_6092(new class_1293(class_1294.field_5904, 100, 1));
        }

        // Scale health by 1.5x
        if (!zombie.method_6059(class_1294.field_5914)) {
            // Example: method_6063 returning 20 gives bonusHp 10, and Math.round(2.5) is 3, so the
            // amplifier is 2. Any value below 4 rounds to 0 and gives amplifier -1. The
            // method_6059 guard means repeated applyBuffs calls add this effect only while the
            // zombie does not already have it.
            float bonusHp = zombie.method_6063() * 0.5f;
            int amplifier = Math.round(bonusHp / 4.0f) - 1;
            zombie.method_6092(new class_1293(class_1294.field_5914,
                Integer.MAX_VALUE, amplifier, false, false));
            // method_6063 is read again here, after the effect has been added, instead of reusing
            // the earlier value.
            zombie.method_6033(zombie.method_6063());
        }
    }

    // Advances the cast state machine; returns the new state and timer to store back in fields.
    public static Result tick(class_1642 zombie, class_1937 world, State state, int timer) {
        // On any world that is not a class_3218 the state passes through unchanged, so the cycle
        // only advances where serverLevel exists for particles and spawning.
        if (!(world instanceof class_3218 serverLevel)) return new Result(state, timer);

        // A missing target, or one that is not a class_1309, becomes null: IDLE then keeps waiting
        // and CASTING cancels.
        class_1309 target = zombie.method_5968() instanceof class_1309 t ? t : null;


        switch (state) {

            // If no cast starts, this arrow case ends without returning and control reaches the
            // final return, which keeps IDLE and the incoming timer.
            case IDLE -> {
                if (target != null && zombie.method_6057(target)) {
                    double dist = zombie.method_5739(target);
                    if (dist <= TRIGGER_RANGE) {
                        world.method_43128(null,
                            zombie.method_23317(), zombie.method_23318(), zombie.method_23321(),
                            class_3417.field_14908, class_3419.field_15251, 2.0f, 0.8f);
                        return new Result(State.CASTING, CAST_TIME);
                    }
                }
            }

            case CASTING -> {
                // Losing the target aborts the cast with timer 0 and skips the cooldown, so a new
                // cast can begin on the next call.
                if (target == null) {
                    return new Result(State.IDLE, 0);
                }

                // These three calls repeat on every CASTING call, so the zombie stays stopped for
                // the whole countdown.
                zombie.method_18800(0, 0, 0);
                zombie.method_5942().method_6340();
                zombie.method_5988().method_6226(target, 30f, 30f);

                serverLevel.method_14199(class_2398.field_11215,
                    zombie.method_23317(), zombie.method_23318() + 1.5, zombie.method_23321(),
                    15, 0.5, 0.5, 0.5, 0.1);
                serverLevel.method_14199(class_2398.field_23114,
                    zombie.method_23317(), zombie.method_23318() + 1.5, zombie.method_23321(),
                    5, 0.5, 0.5, 0.5, 0.02);

                // Example: starting from CAST_TIME 40, the timer reads 30, 20 and 10, then reaches
                // 0 on the fourth call, which spawns the guards.
                timer -= 10;
                if (timer <= 0) {
                    spawnGuards(zombie, world, serverLevel);
                    return new Result(State.COOLDOWN, COOLDOWN_TIME);
                }
                return new Result(State.CASTING, timer);
            }

            case COOLDOWN -> {
                // Starting from COOLDOWN_TIME 200, this takes 20 calls; IDLE never reads the 0
                // timer it receives.
                timer -= 10;
                if (timer <= 0) return new Result(State.IDLE, 0);
                return new Result(State.COOLDOWN, timer);
            }
        }
        // Reached only from IDLE when no cast starts, because CASTING and COOLDOWN return inside
        // their own cases.
        return new Result(state, timer);
    }

    private static void spawnGuards(class_1642 zombie, class_1937 world, class_3218 serverLevel) {
        // Two guards, each at an angle equal to a random value times 2π and a distance of 1.5 plus
        // another random value, at the zombie's height.
        for (int i = 0; i < 2; i++) {
            class_1642 guard = new class_1642(world);
            double angle = world.method_8409().method_43058() * Math.PI * 2;
            double dist  = 1.5 + world.method_8409().method_43058();
            guard.method_5808(
                zombie.method_23317() + Math.cos(angle) * dist,
                zombie.method_23318(),
                zombie.method_23321() + Math.sin(angle) * dist,
                world.method_8409().method_43057() * 360f, 0f);
            // method_5943 runs before method_8649, so each guard is set up before it is added to
            // serverLevel.
            guard.method_5943(serverLevel, world.method_8404(guard.method_24515()),
                class_3730.field_16471, null);
            serverLevel.method_8649(guard);

            serverLevel.method_14199(class_2398.field_11203,
                guard.method_23317(), guard.method_23318() + 1, guard.method_23321(),
                20, 0.3, 0.3, 0.3, 0.05);
        }

        world.method_60511(null,
            zombie.method_23317(), zombie.method_23318(), zombie.method_23321(),
            class_3417.field_17266, class_3419.field_15251, 4.0f, 0.9f);

        world.method_43128(null,
            zombie.method_23317(), zombie.method_23318(), zombie.method_23321(),
            class_3417.field_15193, class_3419.field_15251, 2.0f, 1.0f);
    }
}
