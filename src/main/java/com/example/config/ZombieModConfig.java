/*
 * Holds the tunable settings (a list of breakable block ids, an item spawn chance, a radius and a
 * dig rate) and loads them from a pretty-printed JSON file in the given directory. getInstance
 * keeps one lazily created shared instance: it parses the file through Gson when the file exists,
 * or builds defaults from defaultConfig and writes them out when it does not. Later calls return
 * the cached object and ignore their argument. isBreakable answers membership queries against
 * whichever list was loaded.
 */
package com.example.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

public class ZombieModConfig {
    /**
     * Namespaced ids compared as exact strings by isBreakable; a newly constructed object starts
     * with this list empty, and the default ids are added only in defaultConfig.
     */
    public List<String> breakableBlocks = new ArrayList<>();
    public float zombieItemSpawnChance = 0.2f;
    public int bannerRadius = 7;
    public double digSpeed = 0.015;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Set by the first getInstance call and never reset by this class, so the file is read at most
     * once per process.
     */
    private static ZombieModConfig instance;

    public static ZombieModConfig getInstance(File configDir) {
        if (instance != null) return instance;
        File file = new File(configDir, "zombie_enhanced_config.json");
        if (file.exists()) {
            // A read or parse failure, or an empty file, falls back to defaults without rewriting
            // the file, so the bad file stays on disk.
            try (FileReader reader = new FileReader(file)) {
                instance = GSON.fromJson(reader, ZombieModConfig.class);
                if (instance == null) instance = defaultConfig();
            } catch (Exception e) {
                e.printStackTrace();
                instance = defaultConfig();
            }
        } else {
            instance = defaultConfig();
            // Only this branch writes the file, so a directory without the file gets a default
            // copy while an unreadable existing file is left as it is.
            saveConfig(file, instance);
        }
        return instance;
    }

    /**
     * Builds the defaults: eight stone-like blocks, seven soils, twelve logs and leaves, three
     * terracotta blocks and glass, 31 ids in all.
     */
    private static ZombieModConfig defaultConfig() {
        ZombieModConfig cfg = new ZombieModConfig();

        cfg.breakableBlocks.add("minecraft:stone");
        cfg.breakableBlocks.add("minecraft:granite");
        cfg.breakableBlocks.add("minecraft:diorite");
        cfg.breakableBlocks.add("minecraft:andesite");
        cfg.breakableBlocks.add("minecraft:deepslate");
        cfg.breakableBlocks.add("minecraft:stone_bricks");
        cfg.breakableBlocks.add("minecraft:sandstone");
        cfg.breakableBlocks.add("minecraft:cut_sandstone");

        cfg.breakableBlocks.add("minecraft:dirt");
        cfg.breakableBlocks.add("minecraft:coarse_dirt");
        cfg.breakableBlocks.add("minecraft:podzol");
        cfg.breakableBlocks.add("minecraft:grass_block");
        cfg.breakableBlocks.add("minecraft:sand");
        cfg.breakableBlocks.add("minecraft:gravel");
        cfg.breakableBlocks.add("minecraft:clay");

        cfg.breakableBlocks.add("minecraft:oak_log");
        cfg.breakableBlocks.add("minecraft:spruce_log");
        cfg.breakableBlocks.add("minecraft:birch_log");
        cfg.breakableBlocks.add("minecraft:jungle_log");
        cfg.breakableBlocks.add("minecraft:acacia_log");
        cfg.breakableBlocks.add("minecraft:dark_oak_log");
        cfg.breakableBlocks.add("minecraft:oak_leaves");
        cfg.breakableBlocks.add("minecraft:spruce_leaves");
        cfg.breakableBlocks.add("minecraft:birch_leaves");
        cfg.breakableBlocks.add("minecraft:jungle_leaves");
        cfg.breakableBlocks.add("minecraft:acacia_leaves");
        cfg.breakableBlocks.add("minecraft:dark_oak_leaves");

        cfg.breakableBlocks.add("minecraft:terracotta");
        cfg.breakableBlocks.add("minecraft:white_terracotta");
        cfg.breakableBlocks.add("minecraft:orange_terracotta");

        cfg.breakableBlocks.add("minecraft:glass");

        return cfg;
    }

    /**
     * Write errors are printed and swallowed, so the caller gets no signal about whether the file
     * was written.
     */
    public static void saveConfig(File file, ZombieModConfig cfg) {
        try (FileWriter writer = new FileWriter(file)) {
            GSON.toJson(cfg, writer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear exact-match search, so an id must carry its namespace to match; for example,
     * minecraft:stone matches and stone does not.
     */
    public boolean isBreakable(String blockId) {
        return breakableBlocks.contains(blockId);
    }
}
