/*
 * Second entry point of the same shape, logging a different load message through a logger with the
 * same name as ExampleMod's.
 */
package com.example;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Mod implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("smartermobs");

    @Override
    public void onInitialize() {
        LOGGER.info("Zombie Enhanced loaded!");
    }
}
