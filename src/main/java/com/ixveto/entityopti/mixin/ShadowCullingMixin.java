/*
 * Cancels the static shadow-drawing method for non-player entities farther than shadowDistance
 * from the client player, so no shadow is drawn for them. Players, a missing client player or the
 * option being off let the method run unchanged.
 */
package com.ixveto.entityopti.mixin;

import com.ixveto.entityopti.EntityOptiConfig;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_4538;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_746;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 3. Тени! Отсекаем тени по дистанции
 */
@Mixin(class_898.class)
public class ShadowCullingMixin {
    
    @Inject(
        method = "method_23166",
        at = @At("HEAD"),
        cancellable = true
    )
    private static void cullShadow(class_4587 matrices, class_4597 vertexConsumers,
                                   class_1297 entity, float opacity, float tickDelta, 
                                   class_4538 world, float radius,
                                   CallbackInfo ci) {
        if (!EntityOptiConfig.enableShadowCulling) {
            return;
        }
        
        // Не трогаем тень игрока
        if (entity instanceof class_1657) {
            return;
        }
        
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) {
            return;
        }
        
        // Расстояние до сущности
        double distSq = entity.method_5858(player);
        // With 32 the bound is 1024. An entity 33 blocks away (1089) loses its shadow, and one at
        // exactly 32 keeps it because the test is strict.
        double maxSq = EntityOptiConfig.shadowDistance * EntityOptiConfig.shadowDistance;
        
        // Тень за пределами дистанции не рендерим!
        if (distSq > maxSq) {
            ci.cancel();
        }
    }
}
