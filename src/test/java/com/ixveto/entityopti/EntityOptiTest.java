/*
 * Checks that Loader runs the client entrypoints listed in fabric.mod.json, seen through the line
 * the entrypoint logs to System.err, and that EntityOpti.id builds identifiers in the entityboost
 * namespace.
 */
package com.ixveto.entityopti;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.fabricmc.loader.Loader;
import org.junit.jupiter.api.Test;

class EntityOptiTest {

    @Test
    void loaderRunsTheClientEntrypointOfFabricModJson() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            Loader.runClientEntrypoints();
        } finally {
            // Restored in finally so a throwing entrypoint does not leave stderr captured.
            System.setErr(err);
        }
        assertTrue(log.toString().contains("INFO EntityBoost - EntityBoost loaded! FPS boost activated."), log::toString);
    }

    @Test
    void idIsInTheModNamespace() {
        assertEquals("entityboost:x", EntityOpti.id("x").toString());
    }
}
