/*
 * Mod entry point whose only startup work is logging one load message through a public static
 * logger named smartermobs.
 */
package com.example;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExampleMod implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("smartermobs");

    @Override
    public void onInitialize() {
        LOGGER.info("Smarter Mobs loaded!");
    }
}
