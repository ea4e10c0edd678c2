/*
 * Exercises the mod's culling by calling the game's entity render check, shadow draw, particle
 * spawn and layer draw, then reading whether each went through: a false answer, an empty buffer or
 * a null particle means woven mod code cancelled the call. Each test starts with a client player
 * at the origin and an emptied visibility cache. Every public config field is saved before each
 * test and restored after it, so a test may change options freely.
 */
package com.ixveto.entityopti;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.*;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Calls the game's methods as the game does; the mixins woven into them decide. */
class CullingTest {

    private final class_1937 world = new class_1937();
    private final Map<Field, Object> config = new HashMap<>();

    @BeforeEach
    void join() throws Exception {
        // The fields are read with a null target, so this needs every public field of
        // EntityOptiConfig to be static.
        for (Field f : EntityOptiConfig.class.getFields()) {
            config.put(f, f.get(null));
        }
        // Player and mobs are 1.8 tall at y 0, so each eye sits at y 1.53 and blocks placed at y 1
        // are at eye height.
        class_310.method_1551().field_1724 = new class_746(world, 0, 0, 0, 1.8F);
        // Clears cached visibility so one test's results do not carry into the next.
        VisibilityTracker.clear();
    }

    @AfterEach
    void leave() throws Exception {
        for (Map.Entry<Field, Object> e : config.entrySet()) {
            e.getKey().set(null, e.getValue());
        }
        class_310.method_1551().field_1724 = null;
    }

    private class_1309 mob(double x, double z) {
        return new class_1309(world, x, 0, z, 1.8F);
    }

    private class_1657 player(double x) {
        return new class_1657(world, x, 0, 0, 1.8F);
    }

    private boolean rendered(class_1297 entity) {
        // The renderer itself answers true, so a false here comes from the woven mod code.
        return new class_897<>().method_3933(entity, new class_4604(), 0, 0, 0);
    }

    private boolean shadow(class_1297 entity) {
        class_4597 buffers = new class_4597();
        class_898.method_23166(new class_4587(), buffers, entity, 1, 0, world, 0.5F);
        // A shadow draw adds to the buffer, so an empty buffer means the call was cancelled before
        // drawing.
        return !buffers.drawn.isEmpty();
    }

    private boolean particle(double x) {
        return new class_702().method_3056(new class_2394() { }, x, 0, 0, 0, 0, 0) != null;
    }

    private boolean layers(class_1309 entity) {
        class_4597 buffers = new class_4597();
        class_3887.method_23196(new class_583<>(), new class_583<>(), EntityOpti.id("layer"), new class_4587(),
            buffers, 0, entity, 0, 0, 0, 0, 0, 0, 1, 1, 1);
        return !buffers.drawn.isEmpty();
    }

    @Test
    void distanceCulling() {
        assertTrue(rendered(mob(95, 0)));
        assertFalse(rendered(mob(97, 0)));
        // A player 200 blocks off still renders, so players are exempt from the distance cut,
        // whose limit lies between 95 and 97.
        assertTrue(rendered(player(200)));
        EntityOptiConfig.enableDistanceCulling = false;
        assertTrue(rendered(mob(97, 0)));
        EntityOptiConfig.enableDistanceCulling = true;
        // With no client player there is nothing to measure from, and the mob at 97 renders.
        class_310.method_1551().field_1724 = null;
        assertTrue(rendered(mob(97, 0)));
    }

    @Test
    void occlusionCulling() {
        // This block sits on the eye-height line from the origin to x -20, so that mob is hidden.
        world.addSolidBlock(-3, 1, 0);
        assertFalse(rendered(mob(-20, 0)));
        // The mob at x -5 has the same block on its line yet renders, so occlusion is not applied
        // that close.
        assertTrue(rendered(mob(-5, 0)));
        // Players stay visible behind the block.
        assertTrue(rendered(player(-20)));

        // cached for the next 10 calls, raycast again on the 11th
        class_1309 cached = mob(20, 0);
        assertTrue(rendered(cached));
        // The block goes up only after the first call has cached this mob as visible.
        world.addSolidBlock(10, 1, 0);
        for (int i = 0; i < 10; i++) {
            assertTrue(rendered(cached));
        }
        assertFalse(rendered(cached));

        class_1309 cleared = mob(0, 20);
        assertTrue(rendered(cleared));
        world.addSolidBlock(0, 1, 10);
        // Clearing the cache makes the next call raycast again and see the new block.
        VisibilityTracker.clear();
        assertFalse(rendered(cleared));

        // With an interval of 0 every call raycasts, so the block added below hides the mob at
        // once.
        EntityOptiConfig.occlusionCheckInterval = 0;
        class_1309 everyCall = mob(0, -20);
        assertTrue(rendered(everyCall));
        world.addSolidBlock(0, 1, -10);
        assertFalse(rendered(everyCall));

        EntityOptiConfig.enableOcclusionCulling = false;
        // With occlusion off the blocked mob renders again.
        assertTrue(rendered(everyCall));
    }

    @Test
    void shadowCulling() {
        // Shadows stop at a limit between 31 and 33 blocks; players keep theirs.
        assertTrue(shadow(mob(31, 0)));
        assertFalse(shadow(mob(33, 0)));
        assertTrue(shadow(player(33)));
        EntityOptiConfig.enableShadowCulling = false;
        assertTrue(shadow(mob(33, 0)));
    }

    @Test
    void particleReduction() {
        // Particles are dropped past a limit between 31 and 33 blocks from the player; with no
        // player all are kept.
        assertTrue(particle(31));
        assertFalse(particle(33));
        EntityOptiConfig.enableParticleReduction = false;
        assertTrue(particle(33));
        EntityOptiConfig.enableParticleReduction = true;
        class_310.method_1551().field_1724 = null;
        assertTrue(particle(33));
    }

    @Test
    void smartLOD() {
        // Extra model layers stop at a limit between 39 and 41 blocks, except on players.
        assertTrue(layers(mob(39, 0)));
        assertFalse(layers(mob(41, 0)));
        assertTrue(layers(player(41)));
        EntityOptiConfig.enableSmartLOD = false;
        assertTrue(layers(mob(41, 0)));
    }
}
