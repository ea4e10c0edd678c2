/*
 * Adds a distance cut to the entity render check. Before the original check runs, any non-player
 * entity farther than maxRenderDistance from the client player gets false as its result; otherwise
 * the original check proceeds.
 */
package com.ixveto.entityopti.mixin;

import com.ixveto.entityopti.EntityOptiConfig;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_4604;
import net.minecraft.class_746;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 1. Отсекаем сущности по дистанции
 */
@Mixin(class_897.class)
public class DistanceCullingMixin {
    
    @Inject(method = "method_3933", at = @At("HEAD"), cancellable = true)
    private void distanceCulling(class_1297 entity, class_4604 frustum, double x, double y, double z, 
                                 CallbackInfoReturnable<Boolean> cir) {
        if (!EntityOptiConfig.enableDistanceCulling) {
            return;
        }
        
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) {
            return;
        }
        
        // Не трогаем игроков
        if (entity instanceof class_1657) {
            return;
        }
        
        // Считаем расстояние
        double distSq = entity.method_5858(player);
        // The limit is squared so it can be compared with the squared distance without a root.
        // With 96 the bound is 9216: an entity 100 blocks away (10000) is cut, and one at exactly
        // 96 is kept.
        double max = EntityOptiConfig.maxRenderDistance * EntityOptiConfig.maxRenderDistance;
        
        // Слишком далеко - не рендерим!
        if (distSq > max) {
            cir.setReturnValue(false);
        }
    }
}
