/*
 * Client entry point for the mod: it logs one line when the client initializes, and id builds an
 * identifier in the MOD_ID namespace from a given path.
 */
package com.ixveto.entityopti;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EntityOpti implements ClientModInitializer {

    public static final String MOD_ID = "entityboost";
    public static final Logger LOGGER = LoggerFactory.getLogger("EntityBoost");

    @Override
    public void onInitializeClient() {
        LOGGER.info("EntityBoost loaded! FPS boost activated.");
    }

    public static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }
}
