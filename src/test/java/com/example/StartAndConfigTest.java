/*
 * Checks start-up and configuration: the host running both mod entrypoints, the JSON config file's
 * defaults and fallbacks, edited values changing banner and pickaxe behaviour, and a new zombie
 * rolling its item type once and keeping it through saving. Config changes go through useConfig,
 * so the next getInstance call reads the file as it now stands.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import com.example.config.ZombieModConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.Host;
import net.minecraft.class_1304;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;

import org.junit.jupiter.api.Test;

class StartAndConfigTest extends WorldTest {
    StartAndConfigTest() throws IOException {}

    @Test
    void hostRunsBothMainEntrypoints() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Standard error is captured because the two load messages are looked for there, and the
        // finally block restores it even if main throws.
        System.setErr(new PrintStream(log, true));
        try {
            // With zero zombies and zero ticks, only the entrypoints run and the world is built;
            // the zombie loop is never entered, so there is no division by a count of 0.
            Host.main(new String[] {"0", "0"});
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("Smarter Mobs loaded!"), log.toString());
        assertTrue(log.toString().contains("Zombie Enhanced loaded!"), log.toString());
    }

    @Test
    void missingFileIsWrittenWithDefaultsAndBrokenOrEmptyFileFallsBackAndStays() throws IOException {
        // The WorldTest constructor deleted the file, so this call writes it with the defaults,
        // stone among the breakable blocks.
        ZombieModConfig config = ZombieModConfig.getInstance(new File("config"));
        assertEquals(0.2f, config.zombieItemSpawnChance);
        assertTrue(Files.readString(CONFIG.toPath()).contains("minecraft:stone"));

        // Broken JSON and then blank JSON both give the defaults, and the file is left exactly as
        // written.
        useConfig("{ broken");
        config = ZombieModConfig.getInstance(new File("config"));
        assertEquals(7, config.bannerRadius);
        assertTrue(config.isBreakable("minecraft:stone"));
        assertEquals("{ broken", Files.readString(CONFIG.toPath()));

        useConfig(" \n");
        assertTrue(ZombieModConfig.getInstance(new File("config")).isBreakable("minecraft:stone"));
        assertEquals(" \n", Files.readString(CONFIG.toPath()));
    }

    @Test
    void editedBannerRadiusAndDigSpeedChangeBehaviour() throws IOException {
        useConfig("{\"bannerRadius\": 3, \"digSpeed\": 0.5, \"breakableBlocks\": [\"minecraft:stone\"]}");
        class_1642 banner = zombie(5, 20.5, 0.5);
        banner.setTarget(null);
        // near is 2 blocks from the banner and beyond is 4.5, both inside the default radius of 7,
        // so only the edited radius of 3 separates them.
        class_1642 near = zombie(-1, 22.5, 0.5), beyond = zombie(-1, 25, 0.5);
        zombie(8, 0.5, -2.5);
        world.setBlock(new class_2338(0, 0, -2), STONE);
        // Hardness 1.5 at 0.5 a call breaks in 3 calls, one every second tick; the default takes 100.
        tick(8);
        assertTrue(world.method_8320(new class_2338(0, 0, -2)).method_26215());
        tick(32);
        assertTrue(near.method_6059("speed"));
        assertFalse(beyond.method_6059("speed"));
    }

    @Test
    void newZombiesRollOnceAgainstTheSpawnChanceAndGetTheirTypesEquipment() throws IOException {
        useConfig("{\"zombieItemSpawnChance\": 0}");
        class_1642 unlucky = zombie(null, 5, 5);
        tick(1);
        // The unlucky zombie already rolled at chance 0 and must not roll again now that the
        // chance is 1.0.
        useConfig("{\"zombieItemSpawnChance\": 1.0}");
        List<class_1642> zombies = new ArrayList<>();
        for (int i = 0; i < 120; i++) zombies.add(zombie(null, 5, 5));
        tick(1);
        assertEquals(-1, itemType(unlucky));
        assertTrue(unlucky.method_6047().method_7960());

        Map<Integer, String> mainHand = Map.of(0, "fishing_rod", 1, "potion", 2, "potion", 3, "potion", 4, "potion",
            6, "damaged_anvil", 7, "stone_axe", 8, "stone_pickaxe", 9, "tnt", 10, "stone_sword");
        for (class_1642 zombie : zombies) {
            int type = itemType(zombie);
            class_1799 held = zombie.method_6047();
            if (type == 5) assertEquals("minecraft:white_banner", zombie.method_6118(class_1304.field_6169).method_7909().id());
            else if (type == 11) assertEquals("minecraft:torch", held.method_7909().id());
            else assertEquals("minecraft:" + mainHand.get(type), held.method_7909().id(), "type " + type);
            if (type == 10) assertEquals("minecraft:shield", zombie.method_6118(class_1304.field_6171).method_7909().id());
        }
        // With 120 rolls at chance 1.0, all twelve types from 0 to 11 must show up.
        assertEquals(12, zombies.stream().map(WorldTest::itemType).distinct().count());
    }

    @Test
    void savedItemTypeComesBackWithoutANewRoll() throws IOException {
        useConfig("{\"zombieItemSpawnChance\": 1.0}");
        class_1642 rolled = zombie(null, 5, 5);
        tick(1);
        class_2487 saved = new class_2487();
        rolled.method_5652(saved);
        assertEquals(true, saved.get("ZombieModInit"));
        // The loaded zombie is never added to the world or ticked, so its type can come only from
        // the tag.
        class_1642 loaded = new class_1642(world);
        loaded.method_5749(saved);
        assertEquals(itemType(rolled), itemType(loaded));

        // A saved type of -1 with the init flag set stays empty, even at spawn chance 1.0.
        class_1642 empty = zombie(-1, 5, 5);
        tick(20);
        assertEquals(-1, itemType(empty));
        assertTrue(empty.method_6047().method_7960());
    }
}
