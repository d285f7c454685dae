/*
 * Checks what each zombie item type does in the stone-floored world that WorldTest builds, with
 * the player at x 0.5, z 0.5. Every zombie gets a fixed saved type, so none rolls its own. The
 * tests then run world ticks or call attack, damage and sight checks directly. Results are read
 * from velocity, fire ticks, health, effects, held stacks, custom names, blocks and the count of
 * entities in the world.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.junit.jupiter.api.Test;

class ItemHandlersTest extends WorldTest {
    /**
     * The parent constructor writes or deletes the config file through useConfig, hence the
     * checked IOException.
     */
    ItemHandlersTest() throws IOException {}

    @Test
    void fishingRodPullsATargetWithinTenBlocks() {
        zombie(0, 8.5, 0.5);
        tick(10);
        assertTrue(player.method_18798().field_1352 > 0);
        assertEquals(0.4, player.method_18798().field_1351);

        // Velocity is cleared because this world applies no physics, so the first pull would
        // otherwise remain. At x -3 the player is 11.5 blocks away, outside the 10-block range, so
        // no new pull should show.
        player.method_18800(0, 0, 0);
        player.method_5808(-3, 0, 0.5, 0, 0);
        tick(100);
        assertEquals(0, player.method_18798().field_1352);
    }

    @Test
    void potionsAreDrunkOnlyWhenTheirConditionHolds() {
        class_1642 speed = potion(1, 10.5), heal = potion(2, 3.5), strength = potion(3, 6.5), invis = potion(4, 17.5);
        heal.method_6033(11);
        tick(10);
        assertTrue(speed.method_6059("speed"));
        assertTrue(speed.method_6047().method_7960());
        assertEquals(-1, itemType(speed));
        for (class_1642 kept : new class_1642[] {heal, strength, invis}) {
            assertTrue(kept.effects.isEmpty());
            assertFalse(kept.method_6047().method_7960());
        }

        // In the first round the distances were 10, 3, 6 and 17, with the healer at 11 health. Now
        // the healer is at 10, and strength and invisibility stand 5 and 16 blocks away, so each
        // potion waits for a threshold between those pairs of values.
        heal.method_6033(10);
        strength.method_5808(5.5, 0, 0.5, 0, 0);
        invis.method_5808(16.5, 0, 0.5, 0, 0);
        tick(10);
        // Reaching 20 from 10 means the heal was at least 10, since setting health clamps to the
        // maximum of 20.
        assertEquals(20, heal.method_6032());
        assertTrue(strength.method_6059("strength"));
        assertTrue(invis.method_6059("invisibility"));
        for (class_1642 drunk : new class_1642[] {heal, strength, invis}) {
            assertTrue(drunk.method_6047().method_7960());
            assertEquals(-1, itemType(drunk));
        }
    }

    private class_1642 potion(int itemType, double x) {
        class_1642 zombie = zombie(itemType, x, 0.5);
        zombie.method_5673(class_1304.field_6173, class_1844.method_57400(class_1802.field_8574, "potion"));
        return zombie;
    }

    @Test
    void bannerBuffsNearbyZombiesAndItselfAndSummonsGuardsThenCoolsDown() {
        class_1642 banner = zombie(5, 5.5, 0.5);
        class_1642 near = zombie(-1, 5.5, 6), far = zombie(-1, 5.5, 12);
        tick(40);
        assertTrue(near.method_6059("strength") && near.method_6059("speed"));
        assertTrue(far.effects.isEmpty());
        assertTrue(banner.method_6059("strength"));
        // The maximum is 20 + 4 times (amplifier + 1), so 32 means health boost at amplifier 2;
        // health of 32 shows the banner was also filled up to it.
        assertEquals(32, banner.method_6063());
        assertEquals(32, banner.method_6032());

        // Player, banner, near and far make 4. Two guards arrive within 10 more ticks, and no
        // second pair within the next 200.
        assertEquals(4, world.entities.size());
        tick(10);
        assertEquals(6, world.entities.size());
        tick(200);
        assertEquals(6, world.entities.size());
    }

    @Test
    void bannerDoesNotCastWithoutSightOfItsTarget() {
        // The banner is 5 blocks off, and the three-high wall at z -2 crosses the eye line at
        // height 1.53 (0.85 of 1.8). A count of 2 after 60 ticks means no guards came.
        zombie(5, 0.5, -4.5);
        wall(-2);
        tick(60);
        assertEquals(2, world.entities.size());
    }

    @Test
    void anvilHitSlowsAndBlindsAndFlamethrowerHitSetsOnFire() {
        zombie(6, 1.5, 0.5).method_6121(player);
        assertEquals(2, player.effects.get("slowness").amplifier());
        assertTrue(player.method_6059("blindness"));
        assertEquals(0, player.fireTicks);

        zombie(11, 1.5, 0.5).method_6121(player);
        assertEquals(80, player.fireTicks);
        // Each attack deals 3 and nothing holds off repeated damage here, so two hits leave 20 - 6
        // = 14.
        assertEquals(14, player.method_6032());
    }

    @Test
    void pickaxeBreaksListedBlocksBetweenItAndItsTarget() {
        zombie(8, 0.5, -2.5);
        world.setBlock(new class_2338(0, 0, -2), STONE);
        world.setBlock(new class_2338(0, 1, -2), STONE);
        tick(300);
        assertTrue(world.method_8320(new class_2338(0, 1, -2)).method_26215());
        assertFalse(world.method_8320(new class_2338(0, 0, -2)).method_26215());
        tick(200);
        assertTrue(world.method_8320(new class_2338(0, 0, -2)).method_26215());
    }

    @Test
    void pickaxeLeavesUnlistedAndUnbreakableBlocks() {
        zombie(8, 0.5, -2.5);
        zombie(8, 1.5, -2.5);
        world.setBlock(new class_2338(0, 0, -2), new class_2680("minecraft:obsidian", 50, false));
        world.setBlock(new class_2338(1, 0, -2), new class_2680("minecraft:stone", -1, false));
        tick(1000);
        assertFalse(world.method_8320(new class_2338(0, 0, -2)).method_26215());
        assertFalse(world.method_8320(new class_2338(1, 0, -2)).method_26215());
    }

    @Test
    void pickaxeZombieSeesPlayersThroughWallsWithin32Blocks() {
        wall(-2);
        // near and plain stand 6.5 blocks off and far stands 33.5, past the 32-block limit. All
        // three have saved type -1, so the pickaxe put straight into the hand is all that sets
        // near apart from plain.
        class_1642 near = zombie(-1, 0.5, -6), far = zombie(-1, 0.5, -33), plain = zombie(-1, 0.5, -6);
        near.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8387));
        far.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8387));
        assertTrue(near.method_6057(player));
        assertFalse(far.method_6057(player));
        assertFalse(plain.method_6057(player));
        assertFalse(near.method_6057(zombie(-1, 0.5, 3)));
    }

    @Test
    void bomberLightsItsFuseWithinTenBlocksCountsDownAndExplodes() {
        class_1642 bomber = zombie(9, 9.5, 0.5), far = zombie(9, 11.5, 0.5);
        tick(2);
        assertEquals("§c10", bomber.customName.string());
        assertTrue(bomber.customNameVisible);
        // From 10 at tick 2 to 1 at tick 182 is nine steps of 20 ticks, and by tick 202 the bomber
        // has left the world.
        tick(180);
        assertEquals("§c1", bomber.customName.string());
        tick(20);
        assertFalse(world.entities.contains(bomber));
        assertNull(far.customName);
        assertTrue(world.entities.contains(far));
    }

    @Test
    void shieldBlocksAttacksFromInFrontOutsideItsCooldown() {
        // At yaw 0 the zombie looks toward +z, where the player stands 3 blocks ahead.
        class_1642 shield = zombie(10, 0.5, -2.5);
        shield.method_5673(class_1304.field_6171, new class_1799(class_1802.field_8255));
        assertFalse(player.method_6121(shield));
        assertEquals(20, shield.method_6032());
        assertEquals(class_1268.field_5810, shield.activeHand);
        tick(6);
        assertNull(shield.activeHand);
        assertTrue(player.method_6121(shield));
        assertEquals(17, shield.method_6032());

        tick(34);
        // A source with no attacker gets through, leaving 16. At yaw 180 the look vector is (0, 0,
        // -1), away from the player, so the attack lands and leaves 13.
        assertTrue(shield.method_5643(new class_1282(null), 1));
        shield.method_5808(0.5, 0, -2.5, 180, 0);
        assertTrue(player.method_6121(shield));
        assertEquals(13, shield.method_6032());
    }
}
