package com.example;

import com.example.config.ZombieModConfig;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;

import net.minecraft.class_1642;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/** A stand-in server world with a stone floor and a player at (0.5, 0, 0.5), on the default config. */
abstract class WorldTest {
    /**
     * Hardness 1.5; the default config lists it as breakable.
     */
    static final class_2680 STONE = new class_2680("minecraft:stone", 1.5f, false);
    static final File CONFIG = new File("config", "zombie_enhanced_config.json");

    final class_3218 world = new class_3218();
    final class_3222 player = new class_3222(world);

    WorldTest() throws IOException {
        useConfig(null);
        // A 25 × 25 floor at y = -1.
        for (int x = -12; x <= 12; x++)
            for (int z = -12; z <= 12; z++) world.setBlock(new class_2338(x, -1, z), STONE);
        player.method_5808(0.5, 0, 0.5, 0, 0);
        world.method_8649(player);
    }

    /** Writes the config file, or deletes it for null, and drops the config cached by an earlier test. */
    static void useConfig(String json) throws IOException {
        CONFIG.getParentFile().mkdirs();
        if (json == null) CONFIG.delete();
        else Files.writeString(CONFIG.toPath(), json);
        try {
            // Clears the cached instance so the next getInstance rereads the file; a renamed field
            // fails the test rather than being ignored.
            Field instance = ZombieModConfig.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A new zombie targeting the player; itemType null lets it roll its own item. */
    class_1642 zombie(Integer itemType, double x, double z) {
        class_1642 zombie = new class_1642(world);
        // Loaded before spawning, so the zombie counts as already rolled.
        if (itemType != null) zombie.method_5749(tag(itemType));
        zombie.method_5808(x, 0, z, 0, 0);
        zombie.setTarget(player);
        world.method_8649(zombie);
        return zombie;
    }

    /** The NBT of a saved zombie with this item type. */
    static class_2487 tag(int itemType) {
        class_2487 tag = new class_2487();
        tag.method_10556("ZombieModInit", true);
        tag.method_10569("ZombieModType", itemType);
        return tag;
    }

    /**
     * Read back through saving; -1 means no item.
     */
    static int itemType(class_1642 zombie) {
        class_2487 tag = new class_2487();
        zombie.method_5652(tag);
        return tag.method_10550("ZombieModType");
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }

    /**
     * Three blocks high across the full floor width.
     */
    void wall(int z) {
        for (int x = -12; x <= 12; x++)
            for (int y = 0; y <= 2; y++) world.setBlock(new class_2338(x, y, z), STONE);
    }
}
