/*
 * Decides for each entity whether blocks cut the line from the client player's eyes to the
 * entity's middle, and caches the answer so that a raycast runs only every few calls. isVisible
 * reads the config and the player and skips near entities. It uses two maps keyed by entity UUID
 * that share one lifetime, and clear empties both together.
 */
package com.ixveto.entityopti;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_746;

/**
 * Отслеживает видимость сущностей через райкасты
 */
public class VisibilityTracker {
    
    /**
     * Last raycast result for each entity; it is read only while that entity's counter is above
     * zero.
     */
    private static final Map<UUID, Boolean> visibilityMap = new HashMap<>();
    /**
     * Calls left before the next raycast. A missing key counts as 0, so the first call for an
     * entity always raycasts.
     */
    private static final Map<UUID, Integer> checkCounter = new HashMap<>();
    
    /**
     * Быстрая проверка видимости с кэшированием
     */
    public static boolean isVisible(class_1297 entity) {
        if (!EntityOptiConfig.enableOcclusionCulling) {
            return true;
        }
        
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) {
            return true;
        }
        
        // Если близко - всегда видно (не нужно райкастить)
        double dist = Math.sqrt(entity.method_5858(player));
        // Near entities return before the counter is touched, so their cache entry does not age
        // while they stay close.
        if (dist < EntityOptiConfig.occlusionMinDistance) {
            return true;
        }
        
        // Проверяем кэш
        UUID id = entity.method_5667();
        int counter = checkCounter.getOrDefault(id, 0);
        
        // With an interval of 10, call 1 raycasts and stores 10, calls 2 to 11 return the cache
        // while counting 9 down to 0, and call 12 raycasts again: one raycast per 11 calls.
        if (counter <= 0) {
            // Делаем райкаст
            boolean visible = raycast(player, entity);
            visibilityMap.put(id, visible);
            checkCounter.put(id, EntityOptiConfig.occlusionCheckInterval);
            return visible;
        }
        
        // Используем кэш
        checkCounter.put(id, counter - 1);
        return visibilityMap.getOrDefault(id, true);
    }
    
    /**
     * Рейкаст от глаз игрока к середине сущности
     */
    private static boolean raycast(class_1657 player, class_1297 target) {
        class_1937 world = player.method_37908();
        
        class_243 start = new class_243(
            player.method_23317(),
            player.method_23320(),
            player.method_23321()
        );
        
        class_243 end = new class_243(
            target.method_23317(),
            target.method_23318() + target.method_17682() / 2.0F,
            target.method_23321()
        );
        
        // Райкаст только по блокам, без жидкостей
        class_3965 result = world.method_17742(
            new class_3959(
                start,
                end,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                player
            )
        );
        
        // Если райкаст не попал в блок - видно
        return result.method_17783() == class_239.class_240.field_1333;
    }
    
    /**
     * Очистить кэш
     */
    public static void clear() {
        visibilityMap.clear();
        checkCounter.clear();
    }
}
